/*
 * Fills one agent SIM card row. The item is cast to AgentSimCardBean, and its card number, phone
 * and time are copied into text views. Its string status code then picks both the label and the
 * colour of the status view. Each branch sets text and colour together, so a recycled row never
 * keeps the previous row's colour.
 */
package com.fendelix.open.card.holder

import android.view.ViewGroup
import android.widget.TextView
import app.adapter.BaseViewHolder
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.AgentSimCardBean

class AgentSIMCardH(viewGroup: ViewGroup) :
    BaseViewHolder<Any>(viewGroup, R.layout.item_agent_sim_card) {
    override fun setData(data: Any) {
        // The cast throws ClassCastException if the adapter binds any other type to this holder.
        val item = data as AgentSimCardBean
        setChildText(R.id.item_number, item.cardNo)
        setChildText(R.id.item_phone, item.phone)
        setChildText(R.id.item_time, item.addtime)

        val statusText = getView<TextView>(R.id.item_status)
        // Codes are matched as exact strings, so "2", "3" or a padded value such as " 5" falls to
        // the unknown branch.
        when (item.status) {
            "0" -> {
                statusText.text = context.getString(R.string.status_sim_card_no_use)
                statusText.setTextColor(context.getColor(R.color.theme))
            }
            "1" -> {
                statusText.text = context.getString(R.string.open_card_processing)
                statusText.setTextColor(context.getColor(R.color.status_processing))
            }
            "4" -> {
                statusText.text = context.getString(R.string.open_card_wait_active)
                statusText.setTextColor(context.getColor(R.color.text_A9))
            }
            "5" -> {
                statusText.text = context.getString(R.string.open_card_status_active)
                statusText.setTextColor(context.getColor(R.color.theme))
            }
            "6" -> {
                statusText.text = context.getString(R.string.open_card_active_fail)
                statusText.setTextColor(context.getColor(R.color.status_fail))
            }
            "7" -> {
                statusText.text = context.getString(R.string.status_sim_card_invalid)
                statusText.setTextColor(context.getColor(R.color.text_A9))
            }
            "8" -> {
                statusText.text = context.getString(R.string.status_sim_card_logout)
                statusText.setTextColor(context.getColor(R.color.text_A9))
            }
            "9" -> {
                statusText.text = context.getString(R.string.status_sim_card_lost)
                statusText.setTextColor(context.getColor(R.color.text_A9))
            }
            else -> {
                statusText.text = context.getString(R.string.open_card_unknown)
                statusText.setTextColor(context.getColor(R.color.text_A9))
            }
        }
    }
}
