package com.fendelix.open.card.bean

/**
 * All four fields are non-null strings, including status and add time.
 */
data class AgentSimCardBean(
    /**卡号*/
    val cardNo: String,
    /**电话*/
    val phone: String,
    /**添加时间*/
    val addtime: String,
    /**状态*/
    val status: String
)
