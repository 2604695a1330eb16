/*
 * Handles a failed recharge-record request on the owner's owner fragment. On page 1 the content is
 * replaced with the error view. On a later page only a toast is shown.
 */
package app.person.request.record

import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import app.util.AppUtils

internal class RechargeRecordErrorHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(error: Throwable) {
        with(owner.owner) {
            if (page == 1) {
                loadRemoveAll()
                loadError(error.message)
            } else {
                // Step back so the failed page is requested again
                page--
                view?.findViewById<MyRecyclerView>(R.id.recycler_view)
                    ?.reset()
                AppUtils.showToast(error.message)
            }
        }
    }
}
