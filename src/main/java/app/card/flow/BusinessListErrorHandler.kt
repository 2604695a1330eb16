/*
 * On a failed list request, resets loadMode to 0 before passing the throwable's possibly null
 * message to loadError.
 */
package app.card.flow

// 业务用户 列表请求失败：重置 loadMode 并显示错误信息。
internal class BusinessListErrorHandler(private val owner: BusinessUserHolder) {
    fun invoke(v: Throwable) {
        owner.uif.loadMode = 0
        owner.uif.loadError(v.message)
    }
}
