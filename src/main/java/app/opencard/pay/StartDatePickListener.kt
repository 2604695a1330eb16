/*
 * Handles the start-date picker: it shows the picked date, records it as the child list's start
 * time, and clears any end date.
 */
package app.opencard.pay

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.fendelix.open.card.R
import com.fendelix.open.card.record.OpenCardRecordUIF
import app.util.AppUtils
import java.util.Date

/**
 * 选择开始日期监听
 */
class StartDatePickListener(private val holder: BusinessEditCallback) : OnTimeSelectListener {

    override fun onTimeSelect(date: Date?, v: View?) {
        val dateString = AppUtils.formatTime(date!!.time, "yyyy-MM-dd")
        val startDate = holder.fragment.requireView().findViewById<TextView>(R.id.start_date)
        startDate.text = dateString
        val endDate = holder.fragment.requireView().findViewById<TextView>(R.id.end_date)
        // The end date is cleared and nothing reloads here. The list reloads only once a new end
        // date is picked.
        endDate.text = ""
        val lhuif =
            holder.fragment.findChildFragment(OpenCardRecordUIF::class.java)
        lhuif?.startTime = dateString
        lhuif?.endTime = ""
    }
}
