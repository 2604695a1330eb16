/*
 * Routes clicks on the transfer business page to its owner, which must be a TransferBusinessUIF or
 * the cast throws. For kind 0 it hides the keyboard and shows the cached countryPicker, or starts
 * a TransferBusinessPresenter request when none exists yet. Every other kind sets sourceType to 1
 * and calls showPicker.
 */
package com.fendelix.open.card

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import com.fendelix.open.card.bean.CountryB

internal class TransferBusinessClickHandler(
    //0: operator
    //1: sim
    private val kind: Int,
    private val owner: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            val transferBusinessUIF = owner as TransferBusinessUIF
            transferBusinessUIF.hideSoftInput()
            if (transferBusinessUIF.countryPicker != null) {
                transferBusinessUIF.countryPicker?.show()
            } else {
                transferBusinessUIF.lifecycleScope.httpRequest(app.card.flow.TransferBusinessPresenter(transferBusinessUIF))
            }
        } else {
            val transferBusinessUIF = owner as TransferBusinessUIF
            transferBusinessUIF.sourceType = 1
            transferBusinessUIF.showPicker(transferBusinessUIF.childFragmentManager)
        }
    }
}
