/*
 * Handles a failed search page. On the first page, it clears the overlay and shows the error
 * state. On later pages, it keeps the existing results instead.
 */
package app.gartavel.request

import app.util.AppUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.person.R

class GartaVelSearchChildErrorHandler (private val outer: GartaVelSearchChildRequest) {

    suspend operator fun invoke(value: Throwable) {

        if (outer.uif.page == 1) {
            outer.uif.loadRemoveAll()
            outer.uif.loadError(value.message)
        } else {
            // The page counter is rolled back so a retry requests the same page again, for example
            // going from 3 back to 2.
            outer.uif.page--
            val requireView =
                outer.uif.view?.findViewById<XRecyclerView>(R.id.recycler_view)
            requireView?.reset()
            AppUtils.showToast(value.message)
        }
    }
}
