/*
 * Online-service result handler that hides the loading indicator and toasts the given text.
 */
package app.home.action

import app.util.toast as showMessage

class OnlineServiceDialogHandler(
    private val owner: HomeChildServiceBuilder
) {
    suspend operator fun invoke(it: String) {
        //关闭加载框
        owner.homeChildUi.loadRemoveAll()
        it.showMessage()
    }
}
