/*
 * Shared stateless button handler that only dismisses its dialog.
 */
package app.dialog2

import android.content.DialogInterface

object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
