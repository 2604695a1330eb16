/*
 * Handles a failed list request by page. On page 1 it calls loadRemoveAll and shows the error
 * state; later pages lower the page number, reset the recycler and toast the message.
 */
package app.card.agent.flow

import app.util.AppUtils
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.open.card.R

class SimCardRequestErrorHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(it: Throwable) {
        if (owner.uif.page == 1) {
            owner.uif.apply {
                loadRemoveAll()
                loadError(it.message)
            }
        } else {
            // Step back to the page that failed to load
            owner.uif.page--
            owner.uif.view?.findViewById<MyRecyclerView>(R.id.recycler_view)?.reset()
            AppUtils.showToast(it.message)
        }

    }
}
