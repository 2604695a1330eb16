/*
 * Dialog button handler that dismisses the dialog and then navigates through ARouter to
 * "/main/uia".
 */
package app.dialog2

import android.content.DialogInterface
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

object MainNavigateListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // NEW_TASK combined with CLEAR_TASK starts the target in a fresh task and removes the
        // activities already in it.
        ARouter.getInstance().build("/main/uia")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
    }
}
