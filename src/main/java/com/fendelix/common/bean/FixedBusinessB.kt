/*
 * List item describing one switchable service with its remaining count, whose adapter view type is
 * taken from the mutable type field, default 1.
 */
package com.fendelix.common.bean

import app.adapter.MultiItem

class FixedBusinessB : MultiItem {
    override fun getItemViewType(): Int = type
    var status: Boolean = false// 功能状态（true开启 false关闭）
    var total: Int = 0// 剩余次数
    var servicesName: String = ""// 功能名称
    var servicesNameEn: String = ""// 功能名称
    var servicesId: String = ""// 功能代号
    var type = 1
}
