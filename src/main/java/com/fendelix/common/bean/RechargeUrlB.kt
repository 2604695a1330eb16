/*
 * Holds a nullable recharge payment URL, empty by default.
 */
package com.fendelix.common.bean

class RechargeUrlB {
    var payUrl: String? = ""// : 充值Url
}
