/*
 * Options listener that writes the chosen country's picker text into the cause_text TextView of
 * the business fragment's view.
 */
package app.card.flow

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener as OnOptionSelectedListener
import com.fendelix.open.card.ChangeCardBusinessUIF
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.CountryB

class CountryPickListener(
        private val business: ChangeCardBusinessUIF, private val countries: List<CountryB>): OnOptionSelectedListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // Only options1 is read; it indexes countries directly, so it must lie within the list's
        // range.
        business.requireView().findViewById<TextView>(R.id.cause_text).text = countries[options1].getPickerViewText()
    }
}
