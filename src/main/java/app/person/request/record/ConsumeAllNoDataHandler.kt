/*
 * Handles a reply that carries no rows, with the screen's page counter choosing the outcome.
 */
package app.person.request.record

import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R

class ConsumeAllNoDataHandler(uif: BusinessEditCallback) {
    private val uif: BusinessEditCallback = uif
    suspend operator fun invoke(msg: String) {
        // Past page 1 the list only stops offering load-more, and the rows already shown stay in
        // place.
        if (uif.uif.page != 1) {
            uif.uif.requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setNoMore(true)
        } else {
            uif.uif.loadNoData(0, msg)
        }
    }
}
