/*
 * Dialog button handler that dismisses the dialog first, then pops the main screen.
 */
package app.card.flow

import android.content.DialogInterface
import com.fendelix.open.card.OpenCardMainUIF

internal class MainBackDialogListener(private val uif: OpenCardMainUIF) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        uif.pop()
    }
}
