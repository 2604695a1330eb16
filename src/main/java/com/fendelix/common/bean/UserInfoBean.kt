package com.fendelix.common.bean

/**
 * Numeric fields default to zero, so a missing value reads as no balance or usage.
 */
class UserInfoBean {
    var userId: String = "" // 用户ID
    var userPortrait: String = "" // 用户头像地址
    var packName: String = ""// 套餐类型
    var packExpiryDate: String = ""// 套餐到期日
    var money: Float = 0.00f// 余额(单位不同的余额类型不同,可能是元，也可能是流量)
    var flow: Float = 0.00f// 智能升级额度
    var score: Int = 0// 积分
    var totalData: Float = 0.00f// 总流量
    var callTime: Int = 0// 已使用时间(分钟)
    var totalCallTime: Int = 0// 套餐总通话时间

}
