/*
 * Reacts to a failed bill load: on page 1 it clears the list and shows the error, on later pages
 * it rolls the page back, resets the recycler and toasts the message.
 */
package person.bill.request

import android.view.View
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bill.MyBillUIF
import app.util.AppUtils

internal class BillErrorHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(value: Throwable) {
        val uif: MyBillUIF = owner.outer
        var page = uif.page
        if (page == 1) {
            uif.loadRemoveAll()
            owner.outer.loadError(value.message)
        } else {
            // Step back so the failed page is requested again
            page--
            uif.page = page
            val idFindRecycler = R.id.recycler_view
            (uif.view?.findViewById<View>(idFindRecycler) as MyRecyclerView?)?.reset()
            AppUtils.showToast(value.message)
        }
    }
}
