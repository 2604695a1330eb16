/*
 * Shows the details of one recharge record passed in the fragment arguments: amount, order number,
 * time, content and paying account, each written into its own TextView, most of them through a
 * localized format string. The record time uses a medium date and time style, and its locale
 * follows the stored app language index.
 */
package com.fendelix.person.record

import android.widget.TextView
import com.fendelix.person.R
import com.fendelix.person.bean.RechargeRecordUserB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF
import app.util.YSPUtil
import app.util.AppUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.config.getLanguageIndex

class RechargeRecordDetailUiF : BaseHeadBarUIF() {

    override fun getContentLayout(): Int = R.layout.uif_charge_record_detail

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_record_detail))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        // If the "bean" argument is missing or of another type, the check below fails and every
        // field keeps its layout default.
        val bean = arguments?.getSerializable("bean")
        if (bean is RechargeRecordUserB) {
            requireView().findViewById<TextView>(R.id.record_detail_money).text = bean.recordPayPrice
            requireView().findViewById<TextView>(R.id.record_detail_order_number).text =
                String.format(getString(R.string.person_record_num), bean.recordId)
            // The record time is shown in Rome time, in the locale of the selected app language
            val locale = when (YSPUtil.getInstance().getLanguageIndex()) {
                // Index 0 and any index outside 0 to 2 both give simplified Chinese.
                0 -> Locale.SIMPLIFIED_CHINESE
                1 -> Locale.ENGLISH
                2 -> Locale.ITALIAN
                else -> Locale.SIMPLIFIED_CHINESE
            }
            val format = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale)
            format.timeZone = TimeZone.getTimeZone("Europe/Rome")
            // DateFormat.format accepts a Date or a Number of epoch milliseconds, so recordTime
            // must be one of these or the call throws IllegalArgumentException.
            requireView().findViewById<TextView>(R.id.record_detail_time).text =
                String.format(getString(R.string.person_record_date), format.format(bean.recordTime))
            requireView().findViewById<TextView>(R.id.record_detail_content).text =
                String.format(getString(R.string.person_record_content), bean.recordText)
            requireView().findViewById<TextView>(R.id.record_detail_account).text =
                String.format(getString(R.string.person_record_pay_account), bean.recordPayAccount)
        }
    }
}
