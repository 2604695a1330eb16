package app.home.action

/**
 * HomeChildInitializer 内 onStart 回调。
 * 业务：loading(false) 显示加载状态。
 */
class HomeChildLoadingFalseCoroutine(
    private val `$this`: HomeChildInitializer
) : suspend () -> Unit {

    override suspend fun invoke() {
        `$this`.ui.loading(false)
    }
}
