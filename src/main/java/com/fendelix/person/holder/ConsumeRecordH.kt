/*
 * Binds a ConsumeContentB to a consume-record row with its name, English name and value.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeContentB
import app.adapter.BaseViewHolder

class ConsumeRecordH(viewGroup: ViewGroup) : BaseViewHolder<Any?>(viewGroup, R.layout.item_consume_record) {
    override fun setData(data: Any?) {
        val consumeContentB = data as ConsumeContentB
        setChildText(R.id.item_title, consumeContentB.name)
        setChildText(R.id.item_title_en, consumeContentB.nameEn)
        // A value of "0" is shown blank, and the bean itself is changed to "", so any later reader
        // of this same object also sees the empty string.
        if(consumeContentB.value == "0") {
            consumeContentB.value = ""
        }
        setChildText(R.id.item_num, consumeContentB.value)
    }
}
