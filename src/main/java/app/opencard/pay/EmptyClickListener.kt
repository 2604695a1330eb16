/*
 * Dialog listener whose confirm and cancel both do nothing.
 */
package app.opencard.pay

import android.view.View
import app.dialog.TipDialog

class EmptyClickListener : TipDialog.Listener {

    override fun onConfirm(v: View) {

    }

    override fun onCancel(v: View) {

    }
}
