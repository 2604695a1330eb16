/*
 * Binds one recharge option to a selectable tile. Type 2 picks the red background and color, and
 * any other type picks the theme ones. That color is used for text when the tile is not selected.
 * A tile with hasInputPrice shows only a customize label and is never marked selected, while other
 * tiles show their title and description and follow the selected flag.
 */
package com.fendelix.common.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.BaseViewHolder
import com.fendelix.common.R
import com.fendelix.common.bean.RechargeUserB

class RechargeUserH(viewGroup: ViewGroup) : BaseViewHolder<Any?>(viewGroup,R.layout.item_recharge_user){
    override fun setData(data: Any?) {
        val b = data as RechargeUserB
        var selectColor :Int = 0
        if(b.type == 2){
            itemView.background = context.getDrawable(R.drawable.phone_recharge_red_select)
            selectColor = context.getColor(R.color.status_fail)
        }else{
            itemView.background = context.getDrawable(R.drawable.phone_recharge_theme_select)
            selectColor = context.getColor(R.color.theme)
        }
        val select = b.selected
        val price = getView(R.id.item_price) as TextView
        val sell = getView(R.id.item_sell) as TextView
        val customize = getView(R.id.item_customize) as TextView

        if (b.hasInputPrice){
            itemView.isSelected = false
            price.visibility = View.INVISIBLE
            sell.visibility = View.INVISIBLE
            customize.visibility = View.VISIBLE
            customize.setTextColor(selectColor)
        }else{
            price.visibility = View.VISIBLE
            sell.visibility = View.VISIBLE
            customize.visibility = View.GONE
            itemView.isSelected = select
            price.text = b.title
            sell.text = b.describe
        }

        // Runs after both branches, so the hidden price and sell views of a customize tile still
        // get their colors set.
        if (select){
            price.setTextColor(Color.WHITE)
            sell.setTextColor(Color.WHITE)
        }else{
            price.setTextColor(selectColor)
            sell.setTextColor(selectColor)
        }

    }
}
