/*
 * Puts the operator chosen in an options picker into the transfer step's operator field. Only the
 * first column's index is used.
 */
package app.card.flow

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.fendelix.open.card.R
import com.fendelix.open.card.TransferBusinessUIF
import com.fendelix.open.card.bean.CountryB

/** The transfer step's operator picker: the chosen operator fills the operator field. */
class TransferBusinessCountryPicker(private val ui: TransferBusinessUIF, private val operators: List<CountryB>) :
    OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // requireView throws when the fragment has no view, for example after it is destroyed.
        // options2 and options3 are ignored.
        ui.requireView().findViewById<TextView>(R.id.operator).text = operators[options1].pickerViewText
    }
}
