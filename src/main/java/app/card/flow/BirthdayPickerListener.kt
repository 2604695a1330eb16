/*
 * Fills the birthday field with the date the time picker reports, written as year-month-day with a
 * four-digit year and zero-padded month and day.
 */
package app.card.flow

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import app.util.AppUtils
import com.fendelix.open.card.R
import java.util.Date

class BirthdayPickerListener(private val p: ChangeInfoBusinessHolder) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        val tv = p.uif.requireView().findViewById<TextView>(R.id.birthday)
        tv.text = AppUtils.formatTime(date.time, "yyyy-MM-dd")
    }
}
