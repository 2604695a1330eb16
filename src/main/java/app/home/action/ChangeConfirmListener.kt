/*
 * Dialog confirm handler that dismisses the dialog and then starts the flow-change request in the
 * fragment's lifecycleScope, so the request is cancelled if that fragment is destroyed.
 */
package app.home.action

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import com.fendelix.mainuser.HomeFlowSelectUIF

class ChangeConfirmListener(
    private val flowUi: HomeFlowSelectUIF,
    private val flowId: String,
    private val flowName: String,
    private val pageIndex: Int,
    private val pageSize: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The builder sets up every callback of the request; see ChangeRequestBuilder.
        flowUi.lifecycleScope.httpRequest(ChangeRequestBuilder(flowUi, flowId, flowName, pageSize, pageIndex))
    }
}
