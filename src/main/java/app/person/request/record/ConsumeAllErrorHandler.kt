/*
 * Reports a failed consume-detail load on the shared screen. A failure on the first page replaces
 * the content with an error view. A failure on a later page keeps the rows already shown, resets
 * the list's load-more footer, and shows a toast.
 */
package app.person.request.record

import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R
import app.util.AppUtils

class ConsumeAllErrorHandler(uif: BusinessEditCallback) {
    private val uif: BusinessEditCallback = uif

    suspend operator fun invoke(message: Throwable) {
        if (uif.uif.page == 1) {
            uif.uif.loadRemoveAll()
            uif.uif.loadError(message.message)
        } else {
            // Roll back the page that failed to load
            uif.uif.page--
            uif.uif.view?.findViewById<MyRecyclerView>(R.id.recycler_view)?.reset()
            // The Throwable's message is passed through as is, and it may be null.
            AppUtils.showToast(message.message)
        }
    }
}
