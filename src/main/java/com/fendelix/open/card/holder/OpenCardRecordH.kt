/*
 * Fills one open-card record row. The item is cast to OpenCardRecordB. serviceType picks the type
 * label, and status picks the status label and colour. The items map is turned into coloured
 * multi-line text. Then status, serviceType, simCardType and SecurityUtil.isAgentApp() together
 * decide which buttons and which tip text show. Taps are registered through bindChildClick, so the
 * adapter's child-click handling tells the buttons apart by view id.
 */
package com.fendelix.open.card.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.util.SecurityUtil
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.OpenCardRecordB

class OpenCardRecordH(viewGroup: ViewGroup) :
    BaseViewHolder<Any>(viewGroup, R.layout.item_open_card_record) {

    /**
     * One builder per holder, reused across binds; it is created only on the first bind.
     */
    val spannableBuilder by lazy { SpannableStringBuilder() }

    override fun setData(data: Any) {
        val item = data as OpenCardRecordB
        when (item.serviceType) {
            "1" -> setChildText(R.id.item_type, context.getString(R.string.open_card_new_card))
            "2" -> setChildText(R.id.item_type, context.getString(R.string.transfer_title))
            "3" -> setChildText(R.id.item_type, context.getString(R.string.change_card_title))
            "4" -> setChildText(R.id.item_type, context.getString(R.string.change_info_title))
            else -> setChildText(R.id.item_type, context.getString(R.string.open_card_unknown))
        }

        val statusText = getView<TextView>(R.id.item_status)
        when (item.status) {
            "0" -> {
                statusText.text = context.getString(R.string.open_card_wait_pay)
                statusText.setTextColor(context.getColor(R.color.status_fail))
            }
            "1" -> {
                statusText.text = context.getString(R.string.open_card_pass)
                statusText.setTextColor(context.getColor(R.color.theme))
            }
            "2" -> {
                statusText.text = context.getString(R.string.open_card_fail)
                statusText.setTextColor(context.getColor(R.color.status_fail))
            }
            "4" -> {
                statusText.text = context.getString(R.string.open_card_processing)
                statusText.setTextColor(context.getColor(R.color.status_processing))
            }
            "5" -> {
                // For statuses "5" and "6", simCardType "4" swaps the mailing wording for
                // take-card wording, but the colour stays the same either way.
                if (item.simCardType == "4") {
                    statusText.text = context.getString(R.string.open_card_status_wait_take_card)
                } else {
                    statusText.text = context.getString(R.string.open_card_pending_mail)
                }
                statusText.setTextColor(context.getColor(R.color.text_A9))
            }
            "6" -> {
                if (item.simCardType == "4") {
                    statusText.text = context.getString(R.string.open_card_status_has_take_card)
                } else {
                    statusText.text = context.getString(R.string.open_card_mailed)
                }
                statusText.setTextColor(context.getColor(R.color.status_processing))
            }
            "7" -> {
                statusText.text = context.getString(R.string.open_card_wait_active)
                statusText.setTextColor(context.getColor(R.color.text_A9))
            }
            "8" -> {
                statusText.text = context.getString(R.string.open_card_status_activating)
                statusText.setTextColor(context.getColor(R.color.text_A9))
            }
            "11" -> {
                statusText.text = context.getString(R.string.open_card_active_fail)
                statusText.setTextColor(context.getColor(R.color.status_fail))
            }
            "12" -> {
                statusText.text = context.getString(R.string.open_card_status_transfer_prepare)
                statusText.setTextColor(context.getColor(R.color.status_processing))
            }
            "13" -> {
                statusText.text = context.getString(R.string.open_card_status_transfering)
                statusText.setTextColor(context.getColor(R.color.status_processing))
            }
            "14" -> {
                statusText.text = context.getString(R.string.open_card_status_transfer_fail)
                statusText.setTextColor(context.getColor(R.color.status_fail))
            }
            "15" -> {
                statusText.text = context.getString(R.string.open_card_status_active)
                statusText.setTextColor(context.getColor(R.color.theme))
            }
            "16" -> {
                statusText.text = context.getString(R.string.open_card_status_recharge_pay_again)
                statusText.setTextColor(context.getColor(R.color.status_fail))
            }
            else -> {
                statusText.text = context.getString(R.string.open_card_unknown)
                statusText.setTextColor(context.getColor(R.color.text_A9))
            }
        }

        // 显示订单数据
        val items = item.items
        // Clearing removes both the text and the spans of the previous row; without it, entries
        // from recycled rows would pile up.
        spannableBuilder.clear()
        val valueColor = context.getColor(R.color.text_A9)
        // Lines appear in the map's iteration order, one line per entry.
        items.forEach { kv ->
            val value = kv.value
            // An entry with a blank value is skipped completely, key included.
            if (value.isNotBlank()) {
                // The newline goes only between entries, so the text has no leading or trailing
                // blank line.
                if (spannableBuilder.isNotEmpty()) {
                    spannableBuilder.append("\n")
                }
                spannableBuilder.append(kv.key).append("\t\t\t\t")
                spannableBuilder.append(value)
                // Only the value is coloured. For example, key "Fee" and value "10" on an empty
                // builder give a length of 3 + 4 + 2 = 9, so the span covers 7 to 9.
                val length = spannableBuilder.length
                spannableBuilder.setSpan(
                    ForegroundColorSpan(valueColor),
                    length - value.length,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        setChildText(R.id.record_items, spannableBuilder)

        val button1 = getView<TextView>(R.id.item_btn_right)
        val button2 = getView<TextView>(R.id.item_track_number)
        // The tracking button is hidden first, so only the status "6" branch below can turn it
        // back on.
        button2.visibility = View.GONE
        // 付款
        if (item.serviceType != "4" && item.status == "0") {
            button1.text = context.getString(R.string.open_card_pay_mailing)
            button1.visibility = View.VISIBLE
            bindChildClick(R.id.item_btn_right)
        } else if (SecurityUtil.isAgentApp() && item.status == "15" && item.serviceType != "4") { // 代理 给手机充值
            button1.text = context.getString(R.string.phone_recharge)
            button1.visibility = View.VISIBLE
            bindChildClick(R.id.item_btn_right)
        } else if (item.status == "2" || item.status == "14") { // 重新申请 转让卡审核失败
            button1.text = context.getString(R.string.open_card_re_apply)
            button1.visibility = View.VISIBLE
            bindChildClick(R.id.item_btn_right)
        } else if (!SecurityUtil.isAgentApp() && (item.status == "6" || item.status == "11")) { // 激活
            button1.text = context.getString(R.string.open_card_sim_active)
            button1.visibility = View.VISIBLE
            bindChildClick(R.id.item_btn_right)
            // 查看物流
            if (item.status == "6" && item.postUrl.isNotEmpty() && item.simCardType != "4") {
                button2.visibility = View.VISIBLE
                bindChildClick(R.id.item_track_number)
            }
        } else {
            button1.visibility = View.GONE
        }
        // The left button needs every condition: not the agent app, serviceType other than "4",
        // status "0" or "4", and simCardType exactly "2".
        if (!SecurityUtil.isAgentApp() && item.serviceType != "4" && (item.status == "0" || item.status == "4") && item.simCardType == "2") {
            getView<TextView>(R.id.item_btn_left).visibility = View.VISIBLE
            bindChildClick(R.id.item_btn_left)
        } else {
            getView<TextView>(R.id.item_btn_left).visibility = View.GONE
        }

        // 文本提示
        when (item.status) {
            "0", "2", "11", "14", "16" -> {
                setChildText(R.id.item_text, item.text)
                getView<TextView>(R.id.item_text).visibility = View.VISIBLE
            }
            "5" -> {
                // For status "5", only simCardType "4" shows the record's text; other types hide
                // the tip.
                if (item.simCardType != "4") {
                    getView<TextView>(R.id.item_text).visibility = View.GONE
                } else {
                    setChildText(R.id.item_text, item.text)
                    getView<TextView>(R.id.item_text).visibility = View.VISIBLE
                }
            }
            "4" -> { //审核中
                // For status "4", any type other than simCardType "4" shows a fixed review tip
                // instead of item.text.
                if(item.simCardType != "4") {
                    setChildText(R.id.item_text, context.getString(R.string.open_card_review_tip))
                }else{
                    setChildText(R.id.item_text, item.text)
                }
                getView<TextView>(R.id.item_text).visibility = View.VISIBLE
            }
            else -> {
                getView<TextView>(R.id.item_text).visibility = View.GONE
            }
        }
        // In the non-agent app the click is bound but visibility is not set here; the agent app
        // hides the view.
        if (!SecurityUtil.isAgentApp()) {
            bindChildClick(R.id.item_service_online)
        } else {
            getView<View>(R.id.item_service_online).visibility = View.GONE
        }
    }
}
