/*
 * On an empty bill response, later pages mark the recycler as having no more items, while page 1
 * shows the no-data state with the message.
 */
package person.bill.request

import android.view.View
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import com.fendelix.person.bill.MyBillUIF

internal class BillNoDataHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(value: String) {
        val uif: MyBillUIF = owner.outer
        if (uif.page != 1) {
            (uif.view?.findViewById<View>(R.id.recycler_view) as MyRecyclerView).setNoMore(true)
        } else {
            uif.loadNoData(0, value)
        }
    }
}
