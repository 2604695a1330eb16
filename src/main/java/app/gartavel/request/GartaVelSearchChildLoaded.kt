/*
 * Handles a no-data reply. On the first page, it shows the empty view. On later pages, it marks
 * the list as having nothing more to load.
 */
package app.gartavel.request

import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R

class GartaVelSearchChildLoaded (private val outer: GartaVelSearchChildRequest) {

    suspend operator fun invoke(value: String) {

        if (outer.uif.page != 1) {
            outer.uif.requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setNoMore(true)
        }else{
            outer.uif.loadNoData(0,value)
        }

    }
}
