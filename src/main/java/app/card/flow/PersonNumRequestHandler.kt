/*
 * Removes loading from owner.view, then shows the received string as a toast.
 */
package app.card.flow

import app.util.AppUtils

// 个人号码信息页 请求号码回调：清除加载并提示返回信息。
internal class PersonNumRequestHandler(private val owner: PersonNumInfoConfigurer) {
    operator fun invoke(v: String) {
        owner.view.loadRemoveAll()
        AppUtils.showToast(v)
    }
}
