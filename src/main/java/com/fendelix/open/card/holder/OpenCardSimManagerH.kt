/*
 * Fills one row of an opened-card record list. setData writes the time, card number, pay time and
 * amount, then hands the status to setStatus. setStatus picks the label and its colour, decides
 * which of the recharge group, recharge button and share button are visible, and registers the
 * click for the one button it shows. Whether the phone line shows also depends on the status.
 */
package com.fendelix.open.card.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fendelix.lib.util.StringUtil
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.OpenCardRecordB
import app.adapter.BaseViewHolder as SuperViewHolder

class OpenCardSimManagerH (viewGroup: ViewGroup) : SuperViewHolder<OpenCardRecordB>(viewGroup, R.layout.item_open_card_sim_manager){
    override fun setData(bean: OpenCardRecordB) {
        setChildText(R.id.item_time, bean.addtime)
        val status = getView<TextView>(R.id.item_status)
        setStatus(status, bean.status)
        setChildText(R.id.item_number, StringUtil.format(bean.cardNum))
        setChildText(R.id.item_recharge_time, bean.payTime)
        setChildText(R.id.item_money, StringUtil.format(bean.payMoney))
        val phone = StringUtil.format(bean.phone)
        val phoneGroup = getView<View>(R.id.phone_group)
        // The phone row shows only when the formatted phone is non-blank and the status is not
        // "0". For example, status "1" with a phone shows it, while status "0" hides it even when
        // a phone is set. Both branches set visibility, so nothing is left over from a previous
        // bind.
        if (phone.isNullOrBlank() || bean.status == "0") {
            phoneGroup.visibility = View.GONE
        } else {
            phoneGroup.visibility = View.VISIBLE
            setChildText(R.id.item_phone, phone)
        }
    }

    private fun setStatus(view: TextView, status: String?) {

        // Every branch sets all three of recharge_group, item_recharge and item_share, so the
        // row's state depends only on status. A null status, or any value other than "0", "1" or
        // "2", gets the unknown label with all three hidden.
        when (status) {
            "0" -> {
                view.text = context.getString(R.string.sim_manager_to_be_entered)
                view.setTextColor(ContextCompat.getColor(context, R.color.status_processing))
                getView<View>(R.id.recharge_group).visibility = View.GONE
                getView<View>(R.id.item_recharge).visibility = View.GONE
                getView<View>(R.id.item_share).visibility = View.GONE
            }
            "1" -> {
                view.text = context.getString(R.string.sim_manager_completed)
                view.setTextColor(ContextCompat.getColor(context, R.color.theme))
                getView<View>(R.id.recharge_group).visibility = View.GONE
                getView<View>(R.id.item_recharge).visibility = View.VISIBLE
                getView<View>(R.id.item_share).visibility = View.GONE

                // Only the recharge button gets a child click here; in status "2" only the share
                // button does.
                bindChildClick(R.id.item_recharge)
            }

            "2" -> {
                view.text = context.getString(R.string.open_card_has_recharge)
                view.setTextColor(ContextCompat.getColor(context, R.color.theme))
                // The recharge details group is visible only for status "2".
                getView<View>(R.id.recharge_group).visibility = View.VISIBLE
                getView<View>(R.id.item_recharge).visibility = View.GONE
                getView<View>(R.id.item_share).visibility = View.VISIBLE
                bindChildClick(R.id.item_share)
            }
            else -> {
                view.text = context.getString(R.string.open_card_unknown)
                view.setTextColor(ContextCompat.getColor(context, R.color.text_A9))
                getView<View>(R.id.recharge_group).visibility = View.GONE
                getView<View>(R.id.item_recharge).visibility = View.GONE
                getView<View>(R.id.item_share).visibility = View.GONE
            }
        }

    }
}
