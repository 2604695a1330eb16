/*
 * Binds a ConsumeDetailB to the voice-detail layout with name, time and cost.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeDetailB
import app.adapter.BaseViewHolder

class ConsumeVoiceDetailH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_consume_voice_detail) {
    override fun setData(data: Any?) {
        val consumeDetailB = data as ConsumeDetailB
        setChildText(R.id.item_phone, consumeDetailB.recordName)
        setChildText(R.id.item_time, consumeDetailB.recordTime)
        // Here item_num shows recordCost rather than recordData, and that is the difference
        // between this row and the flow detail row.
        setChildText(R.id.item_num, consumeDetailB.recordCost)
    }
}
