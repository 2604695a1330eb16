/*
 * Removes the page's loading state first, then shows the received string as a toast.
 */
package app.card.flow

import app.util.AppUtils

// 信息变更 下一步请求回调：清除加载并提示返回信息。
internal class ChangeInfoNextHandler(private val owner: NextStepHolder) {
    operator fun invoke(v: String) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(v)
    }
}
