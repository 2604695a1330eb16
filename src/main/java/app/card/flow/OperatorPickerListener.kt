/*
 * Picker callback that puts the display text of the chosen first-column entry into the operator
 * TextView of the transfer-info screen.
 */
package app.card.flow

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.fendelix.open.card.R
import com.fendelix.open.card.TransferInfoUpdateUIF
import com.fendelix.open.card.bean.CountryB

class OperatorPickerListener(
    private val ui: TransferInfoUpdateUIF,
    private val items: List<*>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val operation = ui.requireView().findViewById<TextView>(R.id.operator)
        // Only options1 is used, and items must hold CountryB entries because each chosen element
        // is cast to that type.
        operation.text = (items[options1] as CountryB).pickerViewText
    }
}
