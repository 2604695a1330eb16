package app.home.action

import android.content.DialogInterface
import com.fendelix.mainuser.HomeFlowSelectUIF

class DialogDismissListener(
    private val flowUi: HomeFlowSelectUIF,
) : DialogInterface.OnClickListener {
    /**
     * On cancel, calls restoreFlowCheck, just as the request's success and error handlers do.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        flowUi.restoreFlowCheck()
    }
}
