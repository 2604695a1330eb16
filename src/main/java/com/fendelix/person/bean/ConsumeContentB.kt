/*
 * Holds one consumption list entry whose multi-item view type is the mutable type field,
 * defaulting to 1.
 */
package com.fendelix.person.bean

import app.adapter.MultiItem

class ConsumeContentB : MultiItem {
    var recordId = ""
    var recordType = ""
    var value = ""
    var name = ""
    var nameEn = ""
    var type: Int = 1
    var allVoice: String?="" //总分钟数
    var allSms: String?="" //总条数
    var allData: String?="" //总流量

    override fun getItemViewType(): Int {
        return type
    }
}
