/*
 * Error handler for paged record loading; a failure on the first page is treated differently from
 * a failure on a later page.
 */
package app.opencard.pay

import app.util.AppUtils
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.open.card.R

class RecordErrorAction(private val owner: RecordFragmentHolder) : suspend (Throwable) -> Unit {

    override suspend fun invoke(t: Throwable) {
        val fragment = owner.fragment
        var page = fragment.page
        // On page 1 the fragment shows the error. On later pages the counter steps back so the
        // next load-more retries that page, e.g. 3 becomes 2.
        if (page == 1) {
            fragment.loadRemoveAll()
            owner.fragment.loadError(t.message)
        } else {
            page--
            fragment.page = page
            val recyclerView = fragment.view?.findViewById<MyRecyclerView>(R.id.recycler_view)
            recyclerView?.reset()
            AppUtils.showToast(t.message)
        }
    }

}
