/*
 * Handles the end-date picker: it checks that a start date was chosen and is not after the pick,
 * shows the end date, then reloads the child record list from the first page.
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
 * 选择结束日期监听
 */
class EndDatePickListener(private val holder: BusinessEditCallback) : OnTimeSelectListener {

    override fun onTimeSelect(date: Date?, v: View?) {
        val startDate = holder.fragment.requireView().findViewById<TextView>(R.id.start_date).text.toString()
        // Empty start-date text means no start has been picked yet, so the end date is refused.
        if (startDate.isEmpty()) {
            AppUtils.showToast(R.string.filter_select_start_date)
        } else {
            val startCalendar = AppUtils.parseDate(startDate, "yyyy-MM-dd")
            // The start is parsed back from its displayed yyyy-MM-dd text and compared with the
            // pick's millisecond time.
            if(startCalendar > date!!.time) AppUtils.showToast(R.string.filter_end_no_big_start)
            else {
                val dateString = AppUtils.formatTime(date.time, "yyyy-MM-dd")
                val endDate = holder.fragment.requireView().findViewById<TextView>(R.id.end_date)
                endDate.text = dateString
                val lhuif =
                    holder.fragment.findChildFragment(OpenCardRecordUIF::class.java)
                lhuif?.endTime = dateString
                // The page is reset to 1 before loading, so the new range is fetched from its
                // first page. With no child fragment found, only the text changes.
                lhuif?.page = 1
                lhuif?.loading(true)
                lhuif?.loadRecords()
            }
        }

    }
}
