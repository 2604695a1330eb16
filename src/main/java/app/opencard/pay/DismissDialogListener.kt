/*
 * Shared click listener that closes whichever dialog was clicked, whatever button was pressed.
 */
package app.opencard.pay

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
