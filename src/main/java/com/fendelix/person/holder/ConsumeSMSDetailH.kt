/*
 * Binds a ConsumeDetailB to the shared voice-detail layout with only name and time, so item_num
 * keeps whatever text the layout defines.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeDetailB
import app.adapter.BaseViewHolder

class ConsumeSMSDetailH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_consume_voice_detail) {
    override fun setData(data: Any?) {
        val consumeDetailB = data as ConsumeDetailB
        setChildText(R.id.item_phone, consumeDetailB.recordName)
        setChildText(R.id.item_time, consumeDetailB.recordTime)
    }
}
