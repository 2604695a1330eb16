/*
 * On a failed country request, removes page loading, then toasts the throwable's possibly null
 * message.
 */
package app.card.flow

import app.util.AppUtils

// 个人信息页 请求国家列表失败：清除加载并提示错误信息。
internal class CountryErrorHandler(private val owner: PersonInfoRequestBlock) {
    fun invoke(v: Throwable) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(v.message)
    }
}
