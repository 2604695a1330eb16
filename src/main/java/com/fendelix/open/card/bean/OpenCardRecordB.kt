/*
 * Serializable record of one order, covering its payment, status, delivery, document and item
 * fields. payMode is numeric, while status stays a code string.
 */
package com.fendelix.open.card.bean

import com.fendelix.common.bean.KeyValueBean

import java.io.Serializable

class OpenCardRecordB : Serializable {
    var recordId: String = "" //订单id
    var payTime: String = "" //支付时间
    var payMoney: String = "" //支付金额
    var payMode: Int = -1 // 支付方式,0微信/1支付宝/-1未支付
    var status: String = "" //状态（0待付款，1已付款未处理，2取消开卡，3通过，4拒绝）
    var cardNum: String = "" //卡计数详情
    var serviceType: String = ""

    var simCardType: String = ""
    var kefuCode: String = ""
    var postUrl: String = ""
    var name: String? = null
    var phone: String? = null
    var postOrderId: String = ""//邮政条形码
    var document: String = "" //证件号
    var addtime: String? = null
    var text: String? = null
    /**
     * Must be assigned before it is read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<KeyValueBean>
}
