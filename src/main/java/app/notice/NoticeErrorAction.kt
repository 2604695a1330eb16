/*
 * Handles a failed notice load: page 1 clears and shows the error view, and later pages roll back,
 * reset the list and show a toast.
 */
package app.notice

import app.util.AppUtils
import com.fendelix.common.R
import com.fendelix.lib.rv.MyRecyclerView

class NoticeErrorAction(private val outer: NoticeRequestScope) {

    suspend operator fun invoke(it: Throwable) {
        val ui = outer.ui
        if (ui.pageIndex == 1) {
            ui.loadRemoveAll()
            ui.loadError(it.message)
        } else {
            // Steps the page back so the next load-more requests the failed page again.
            ui.pageIndex--
            ui.view?.findViewById<MyRecyclerView>(R.id.recycler_view)?.reset()
            AppUtils.showToast(it.message)
        }
    }

}
