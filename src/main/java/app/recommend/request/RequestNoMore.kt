package app.recommend.request

import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.mainuser.R

/**
 * Past page 1, this stops further loading; on page 1, it shows the no-data view.
 */
internal fun GartaVelSearchChildRequest.requestNoMore(message: String?) {
    if (ui.page != 1) {
        ui.view?.findViewById<MyRecyclerView>(R.id.recycler_view)!!.setNoMore(true)
    } else {
        ui.loadNoData(0, message)
    }
}
