/*
 * Updates the screen after a successful package cancel. It hides the cancel control on the
 * affected row, clears the loading state, and shows the success toast.
 */
package app.person.request.record

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.person.R
import com.fenmerix.network.model.BaseBean
import org.json.JSONObject
import app.util.gone
import app.util.AppUtils

class PackageCancelSuccessHandler(callback: PackageAllowanceCancelBuilder) {
    private val callback: PackageAllowanceCancelBuilder = callback

    suspend operator fun invoke(response: BaseBean<JSONObject>) {
        // prodInstId is used as the adapter position. If that row is not currently laid out the
        // lookup yields null, so no control is hidden, but the toast still shows.
        val findViewHolderForAdapterPosition =
            callback.screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .findViewHolderForAdapterPosition(callback.prodInstId)
        findViewHolderForAdapterPosition?.itemView?.findViewById<View>(R.id.item_cancel)?.let {
            it.gone(true)
        }
        callback.screen.loadRemoveAll()
        AppUtils.showToast(
            callback.screen._mActivity,
            callback.screen.getString(R.string.package_cancel_success_tip)
        )
    }
}
