/*
 * Hides the loading indicator and then toasts the given text, the same behaviour as
 * OnlineServiceDialogHandler.
 */
package app.home.action

import app.util.toast as showMessage

class OnlineServiceMessageHandler(
    private val owner: HomeChildServiceBuilder,
) {
    suspend operator fun invoke(it: String) {
        //关闭加载框
        owner.homeChildUi.loadRemoveAll()
        it.showMessage()
    }
}
