/*
 * Picker callback that formats the chosen date with the yyyy-MM-dd pattern through
 * AppUtils.formatTime and writes it into the id_date TextView of the holder owner's view.
 */
package app.card.flow

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.fendelix.open.card.R
import app.util.AppUtils
import java.util.Date

internal class DateSelectListener(private val outer: IdDatePickerHolder) : OnTimeSelectListener {
    /**
     * 选择日期回调。
     */
    override fun onTimeSelect(date: Date, v: View) {
        outer.owner.requireView().findViewById<TextView>(R.id.id_date).text =
                AppUtils.formatTime(date.time, "yyyy-MM-dd")
    }
}
