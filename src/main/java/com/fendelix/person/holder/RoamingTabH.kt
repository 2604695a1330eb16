/*
 * Draws one tab cell. When isTrue, the theme background and white text are used; otherwise the
 * background is transparent with text333 text. Both branches set both colors, so a recycled cell
 * keeps no previous state.
 */
package com.fendelix.person.holder

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.BaseViewHolder
import com.fendelix.person.R
import com.fendelix.person.bean.RoamingTabB

class RoamingTabH(viewGroup: ViewGroup) : BaseViewHolder<RoamingTabB>(viewGroup, R.layout.item_roaming_child_tab) {

    override fun setData(bean: RoamingTabB) {
        val title = getView<TextView>(R.id.item_title)
        title.text = bean.value
        if (bean.isTrue) {
            title.setBackgroundColor(context.getColor(R.color.theme))
            title.setTextColor(context.getColor(R.color.white))
        } else {
            title.setBackgroundColor(Color.TRANSPARENT)
            title.setTextColor(context.getColor(R.color.text333))
        }
    }

}
