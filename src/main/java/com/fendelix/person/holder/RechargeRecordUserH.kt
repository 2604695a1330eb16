/*
 * Binds a RechargeRecordUserB to a recharge record row with the amount, phone, a score formatted
 * through a string resource, the time and a status badge. The time is formatted with a locale
 * chosen from the stored language index and a fixed time zone. The status code chooses both the
 * badge label and its background.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import android.widget.TextView
import com.fendelix.person.R
import com.fendelix.person.bean.RechargeRecordUserB
import app.adapter.BaseViewHolder
import app.util.YSPUtil
import app.util.AppUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.config.getLanguageIndex

class RechargeRecordUserH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_recharge_record_user) {
    override fun setData(data: Any?) {
        val recordUserB = data as RechargeRecordUserB
        setChildText(R.id.item_price, recordUserB.recordNum)
        setChildText(R.id.item_phone, recordUserB.recordPhone)
        setChildText(
            R.id.item_score,
            String.format(context.getString(R.string.person_recharge_score), recordUserB.recordScore)
        )
        // 按当前语言格式化时间，时区固定为罗马
        val timeZone = "Europe/Rome"
        // Index 0, 1 and 2 map to simplified Chinese, English and Italian, and any other index
        // falls back to simplified Chinese.
        val locale = when (YSPUtil.getInstance().getLanguageIndex()) {
            0 -> Locale.SIMPLIFIED_CHINESE
            1 -> Locale.ENGLISH
            2 -> Locale.ITALIAN
            else -> Locale.SIMPLIFIED_CHINESE
        }
        // A new medium date-time format is built on every bind, and DateFormat.format accepts only
        // a Date or a Number of epoch milliseconds, so recordTime must be one of those or this
        // throws.
        val format = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale)
        format.timeZone = TimeZone.getTimeZone(timeZone)
        setChildText(R.id.item_time, format.format(recordUserB.recordTime))
        val status = getView(R.id.item_status) as TextView
        // Only the exact strings "1", "2" and "3" have their own label and background; any other
        // value, including an empty one, gets the unknown label on a gray badge.
        when (recordUserB.recordStatus) {
            "1" -> {
                status.text = context.getString(R.string.person_deal_with)
                status.setBackgroundResource(R.drawable.yellow_round)
            }
            "2" -> {
                status.text = context.getString(R.string.person_success)
                status.setBackgroundResource(R.drawable.theme_round)
            }
            "3" -> {
                status.text = context.getString(R.string.person_failure)
                status.setBackgroundResource(R.drawable.red_round)
            }
            else -> {
                status.text = context.getString(R.string.person_unknown)
                status.setBackgroundResource(R.drawable.gray_round)
            }
        }
    }
}
