/*
 * On pages after 1 it marks the recycler as having no more items; on page 1 it shows the
 * empty-data state with the text.
 */
package app.card.agent.flow

import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.open.card.R

class SimCardLoadMoreHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(it: String) {
        if (owner.uif.page != 1) {
            owner.uif.requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setNoMore(true)
        } else {
            owner.uif.loadNoData(0, it)
        }
    }
}
