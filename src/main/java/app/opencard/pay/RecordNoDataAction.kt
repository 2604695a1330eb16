/*
 * Handles an empty result. Later pages mark the list as having no more items; page 1 shows the
 * no-data view with the message.
 */
package app.opencard.pay

import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.open.card.R

class RecordNoDataAction(private val owner: RecordFragmentHolder) : suspend (String) -> Unit {

    override suspend fun invoke(msg: String) {
        val fragment = owner.fragment
        if (fragment.page != 1) {
            fragment.view!!.findViewById<MyRecyclerView>(R.id.recycler_view).setNoMore(true)
        } else {
            fragment.loadNoData(0, msg)
        }
    }

}
