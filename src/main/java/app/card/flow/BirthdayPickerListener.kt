package app.card.flow

import android.view.View
import android.widget.TextView
import app.util.AppUtils
import com.fendelix.open.card.R
import java.util.Date

/**
 * Writes the picked date into the birthday field.
 */
class BirthdayPickerListener(private val p: ChangeInfoBusinessHolder) : c.e.a.d.d {
    override fun a(date: Date, v: View?) {
        val tv = p.uif.requireView().findViewById<TextView>(R.id.birthday)
        // The date is shown as a four-digit year, then two-digit month and day, joined by dashes.
        tv.text = AppUtils.formatTime(date.time, "yyyy-MM-dd")
    }
}
