/*
 * Forwards owner.item and the failure to ApiBuilder.handleError; no loading state is cleared here.
 */
package app.card.flow

import app.api.ApiBuilder

// 个人信息页 下一步请求失败：交给 showError 展示错误信息。
internal class NextErrorHandler(private val owner: PersonInfoNextHolder) {
    fun invoke(v: Throwable) {
        ApiBuilder.handleError(owner.item, v)
    }
}
