/*
 * Binds a TypeSelectB to an item_type_title row. Its text is shown in the theme color when
 * selected and in text333 otherwise.
 */
package com.fendelix.lib.holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.BaseViewHolder
import com.fendelix.lib.R
import com.fendelix.lib.bean.TypeSelectB

class TypeSelectH(viewGroup: ViewGroup) : BaseViewHolder<TypeSelectB>(viewGroup, R.layout.item_type_title) {
    override fun setData(bean: TypeSelectB) {
        val textView = getView<TextView>(R.id.item_type_title)
        textView.text = bean.text
        // Both branches set a color, so a recycled row never keeps the previous item's color.
        if (bean.isSelected) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.theme))
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text333))
        }
    }
}
