/*
 * Dialog button listener that cancels the dialog, whichever button was pressed.
 */
package app.card.camera

import android.content.DialogInterface

internal object CancelDialogClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
