/*
 * Collects the fields of one business request as mutable properties. Every field starts as an
 * empty string, zero or "0", so an unset value is never null.
 */
package com.fendelix.open.card.bean

/**
 * 业务
 */
class BusinessB {
    var idCardImg: String = "" //身份证图片地址
    var hallId: Int = 0 //营业厅id
    var business: String = "" //业务类型
    var hallName: String = ""
    var simCard: String = "" //SIM卡ICCID号
    var simCardNum: String = ""
    var packageName: String = "" //套餐名称
    var packageId: String = "" //套餐id
    var netOper: String = ""//当前运营商
    var netCcid: String = ""//原卡iccid
    var netPhone: String = ""//携号手机号
    var netSimImg: String = ""//携号拍照原SIM卡正面
    var alterCcid: String = ""//机卡ICCID号
    var alterPhone: String = ""
    var alterSimImg: String = ""
    var alterOutPhone: String = ""
    var mendReason: String = ""
    var mendPhone: String = ""
    var chinaTone: String = "0"//（0 激活彩铃 1 不激活彩铃）
    /**
     * Defaults to "0" like chinaTone, not to an empty string.
     */
    var chinaToneName: String = "0"
}
