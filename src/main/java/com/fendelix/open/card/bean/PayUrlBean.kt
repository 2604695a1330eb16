/*
 * Wraps a single payment URL string that is empty until assigned.
 */
package com.fendelix.open.card.bean

class PayUrlBean {
    /**
     * payUrl : 支付地址
     */
    var payUrl: String = ""
}
