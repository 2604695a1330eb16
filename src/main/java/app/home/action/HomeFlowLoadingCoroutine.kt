package app.home.action

/**
 * HomeFlowSelectInitializer 内 onStart 回调。
 * 业务：loading(true) 显示加载状态。
 */
class HomeFlowLoadingCoroutine(
    private val `$this`: HomeFlowSelectInitializer
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Turns loading on; nothing in this class turns it off.
        `$this`.ui.loading(true)
    }
}
