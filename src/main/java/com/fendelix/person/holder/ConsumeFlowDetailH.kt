/*
 * Binds a ConsumeDetailB to the shared voice-detail row layout, showing its name, time and data
 * amount, and restyles the phone and number views on every bind.
 */
package com.fendelix.person.holder

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeDetailB
import app.adapter.BaseViewHolder

class ConsumeFlowDetailH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_consume_voice_detail) {
    override fun setData(data: Any?) {
        val consumeDetailB = data as ConsumeDetailB
        val phone = getView(R.id.item_phone) as TextView
        phone.typeface = Typeface.DEFAULT
        phone.text = consumeDetailB.recordName
        setChildText(R.id.item_time, consumeDetailB.recordTime)
        val num = getView(R.id.item_num) as TextView
        // The size of 12 is in sp, the unit that TextView.setTextSize(float) uses.
        num.textSize = 12f
        num.setTextColor(context.getColor(R.color.text_A9))
        num.text = consumeDetailB.recordData
    }
}
