/*
 * Clears loading views, then shows the message as a toast on the host activity.
 */
package app.notice

import app.util.AppUtils

class NoticeToastAction(private val outer: NoticeRequestScope) {

    suspend operator fun invoke(it: String) {
        val ui = outer.ui
        ui.loadRemoveAll()
        AppUtils.showToast(ui._mActivity, it)
    }

}
