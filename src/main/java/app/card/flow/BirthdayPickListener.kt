/*
 * Date-picker callback that writes the chosen date into the fragment's birthday TextView in
 * yyyy-MM-dd form.
 */
package app.card.flow

import android.view.View
import android.widget.TextView
import app.util.formatTime
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.fendelix.open.card.R
import java.util.Date

class BirthdayPickListener(private val holder: ChangeInfoBusinessHolder) :
    OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        // requireView throws if the fragment has no view when the date is picked.
        holder.fragment.requireView().findViewById<TextView>(R.id.birthday)
            .setText(formatTime(date.time, "yyyy-MM-dd"))
    }
}
