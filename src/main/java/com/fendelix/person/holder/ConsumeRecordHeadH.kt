/*
 * Header row of the consume record list, showing the voice, data and SMS totals of a
 * ConsumeContentB.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeContentB
import app.adapter.BaseViewHolder

class ConsumeRecordHeadH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_consume_record_head) {
    /**
     * 设置数据
     *
     * @param data 数据
     */
    override fun setData(data: Any?) {
        val consumeContentB = data as ConsumeContentB
        // item_num, item_num1 and item_num2 get allVoice, allData and allSms in that order, so the
        // layout's fields must follow the same order.
        setChildText(R.id.item_num, consumeContentB.allVoice)
        setChildText(R.id.item_num1, consumeContentB.allData)
        setChildText(R.id.item_num2, consumeContentB.allSms)
    }
}
