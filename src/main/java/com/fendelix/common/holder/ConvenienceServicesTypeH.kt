/*
 * Binds a TypeB item to a single-text row by showing its value; any other item type fails the cast
 * in setData.
 */
package com.fendelix.common.holder

import android.view.ViewGroup
import app.adapter.BaseViewHolder
import com.fendelix.common.R
import com.fendelix.common.bean.TypeB

class ConvenienceServicesTypeH(viewGroup: ViewGroup) : BaseViewHolder<Any?>(viewGroup,R.layout.item_convenience_type_text){
    override fun setData(data: Any?) {
        var d :TypeB = data as TypeB
        setChildText(R.id.item_text,d.value)
    }
}
