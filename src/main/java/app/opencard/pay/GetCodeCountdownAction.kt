/*
 * Runs on each countdown tick for the get_code button. Every call disables it, greys it with
 * text999 and shows the code_wait text holding the remaining count. At zero it is re-enabled with
 * the code_again text in text333. requireView throws if the fragment's view no longer exists.
 */
package app.opencard.pay

import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.fendelix.open.card.R
import com.fendelix.open.card.record.OpenCardOtherPeoplePayUIF

class GetCodeCountdownAction(private val page: OpenCardOtherPeoplePayUIF) : (Int) -> Unit {
    override fun invoke(it: Int) {
        page.requireView().findViewById<TextView>(R.id.get_code).isEnabled = false
        page.requireView().findViewById<TextView>(R.id.get_code).setTextColor(
            getColor(page.requireActivity(), R.color.text999))
        page.requireView().findViewById<TextView>(R.id.get_code).text = String.format(page.getString(
            R.string.code_wait, it))
        // At zero the wait text has already been written above, and these lines overwrite it, so
        // the restore must stay after the update.
        if (it == 0) {
            page.requireView().findViewById<TextView>(R.id.get_code).isEnabled = true
            page.requireView().findViewById<TextView>(R.id.get_code).text = page.getString(R.string.code_again)
            page.requireView().findViewById<TextView>(R.id.get_code).setTextColor(
                getColor(page.requireActivity(), R.color.text333))
        }
    }
}
