/*
 * Handles a reply with no data. On page 1 the fragment shows its no-data view with the message. On
 * later pages the list is only marked as having no more items.
 */
package app.person.request.record

import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R

internal class RechargeRecordNoMoreHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(message: String) {
        with(owner.owner) {
            if (page != 1) {
                requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setNoMore(true)
            } else {
                loadNoData(0,message)
            }
        }
    }
}
