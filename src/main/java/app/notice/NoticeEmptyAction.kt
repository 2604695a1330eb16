/*
 * Handles an empty notice result: page 1 shows the no-data view with the message, and later pages
 * mark the list as having no more items.
 */
package app.notice

import com.fendelix.common.R
import com.fendelix.lib.rv.MyRecyclerView

class NoticeEmptyAction(private val outer: NoticeRequestScope) {

    suspend operator fun invoke(it: String) {
        val ui = outer.ui
        if (ui.pageIndex != 1) {
            ui.requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setNoMore(true)
        } else {
            ui.loadNoData(0, it)
        }
    }

}
