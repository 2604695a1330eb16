/*
 * Dialog button handler: dismisses the dialog first, then finishes the activity it was given.
 */
package app.upgrade

import android.content.DialogInterface
import com.talvotec.user.MainUIA

class ExitOnClickListener(private val activity:MainUIA) : DialogInterface.OnClickListener {
    override fun onClick(dialog:DialogInterface, which:Int) {
        dialog.dismiss()
        activity.finish()
    }
}
