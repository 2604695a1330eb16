package app.activity.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/** Consumes BACK so the dialog can't be dismissed with it. */
object DismissKeyListener : DialogInterface.OnKeyListener {
    /**
     * Returns true only for BACK, consuming it. Other keys get default handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
