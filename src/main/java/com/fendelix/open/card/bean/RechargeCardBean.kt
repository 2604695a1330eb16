/*
 * Immutable pair of a recharge card's number and its key.
 */
package com.fendelix.open.card.bean

data class RechargeCardBean(val no: String, val key: String)
