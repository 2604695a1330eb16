package app.recommend.request

import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.mainuser.R
import app.util.AppUtils

internal fun GartaVelSearchChildRequest.requestError(throwable: Throwable) {
    // A failed first page replaces the content with an error view. Later pages keep the loaded
    // items and only show the message.
    if (ui.page == 1) {
        ui.loadRemoveAll()
        ui.loadError(throwable.message)
    } else {
        // loading the next page failed: step back so it is requested again
        ui.page--
        ui.view?.findViewById<MyRecyclerView>(R.id.recycler_view)?.reset()
        AppUtils.showToast(throwable.message)
    }
}
