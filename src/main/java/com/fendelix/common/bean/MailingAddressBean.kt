package com.fendelix.common.bean

import java.io.Serializable

/**
 * Every address part defaults to empty, so unset fields read as "" rather than null.
 */
class MailingAddressBean : Serializable {
    var name: String = "" //收件人姓名
    var phone: String = "" //手机号码
    var province: String = ""//省
    var city: String = "" //市
    var zipCode: String = "" //邮政编码
    var street: String = "" //街道
    var number: String = "" //门牌号
}
