/*
 * Pops the change card main page on each callback; the string argument is ignored.
 */
package app.card.flow

import com.fendelix.open.card.ChangeCardMainUIF

// 换卡主页：收到回调后关闭页面。
internal class ChangeCardPopHandler(private val uif: ChangeCardMainUIF) : (String?) -> Unit {
    override fun invoke(v: String?) {
        uif.pop()
    }
}
