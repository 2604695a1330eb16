package com.fendelix.open.card.bean

/**
 * 电话卡报表
 */
data class AgentSimCardReportBean(
    /**总数*/
    val totalNums: String,
    /**未使用*/
    val notUseNums: String,
    /**已使用*/
    val useNums: String
)
