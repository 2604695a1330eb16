/*
 * Hides the loading indicator, then shows the message through the hosting activity's showToast
 * rather than toast.
 */
package app.home.action

import app.util.showToast

class OnlineServiceToastHandler(
    private val owner: HomeChildServiceBuilder,
) {
    suspend operator fun invoke(message: String) {
        //关闭加载框
        owner.homeChildUi.loadRemoveAll()
        owner.homeChildUi._mActivity.showToast(message)
    }
}
