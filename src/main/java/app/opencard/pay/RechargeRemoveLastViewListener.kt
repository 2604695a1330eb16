/*
 * Dialog button handler that dismisses the dialog, removes the last row from the fragment's
 * list_layout and then calls setLastRowButtonsGone(false). Any exception, such as a missing view,
 * is swallowed.
 */
package app.opencard.pay

import android.content.DialogInterface
import android.widget.LinearLayout
import com.fendelix.open.card.record.OpenCardRechargeCardPayUIF

internal class RechargeRemoveLastViewListener(private val fragment: OpenCardRechargeCardPayUIF) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        try {
            val linearLayout = fragment.requireView().findViewById<LinearLayout>(com.fendelix.open.card.R.id.list_layout)
            val index = linearLayout.childCount - 1
            // The check index > 0 keeps the first child. With 3 children the index is 2 and that
            // row is removed; with 1 child nothing happens.
            if (index > 0) {
                linearLayout.removeViewAt(index)
                fragment.setLastRowButtonsGone(false)
            }
        } catch (ignored: Exception) {
        }
    }
}
