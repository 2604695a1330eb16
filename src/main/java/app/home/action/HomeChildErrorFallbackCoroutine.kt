/*
 * onError handler for the home request. It clears loading and toasts the throwable's message. It
 * then leaves the UI in the same state as the code-103 handler: no notices and one blank BannerB
 * in the banner.
 */
package app.home.action

import app.util.AppUtils
import com.fendelix.lib.banner.bean.BannerB
import com.fendelix.mainuser.HomeChildUiF

/**
 * HomeChildUiF 内 request 的 onError 回调。
 * 业务：请求失败时显示 Toast 并重置公告和 Banner。
 */
class HomeChildErrorFallbackCoroutine(
    private val `$this`: HomeChildRequestBuilder
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        `$this`.homeChildUi.loadRemoveAll()
        AppUtils.showToast(throwable.message)

        `$this`.homeChildUi.setupNotices(ArrayList())
        val bannerBS: MutableList<BannerB> = ArrayList<BannerB>()
        bannerBS.add(BannerB())
        `$this`.homeChildUi.setupBanner(bannerBS)
    }
}
