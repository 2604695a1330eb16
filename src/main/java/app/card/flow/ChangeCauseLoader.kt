/*
 * Ends the change card loading indicator when invoked; it takes no input.
 */
package app.card.flow

// 换卡业务 请求原因列表：结束加载状态。
internal class ChangeCauseLoader(private val owner: ChangeCardFlowConfig) {
    operator fun invoke() {
        owner.changeCardUi.loading(false)
    }
}
