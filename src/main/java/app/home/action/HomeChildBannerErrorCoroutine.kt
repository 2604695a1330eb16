/*
 * Code-103 handler for the home request. It clears the loading state and shows the message as a
 * toast. It then resets the notices to an empty list and the banner to a single blank BannerB.
 */
package app.home.action

import app.util.AppUtils
import com.fendelix.lib.banner.bean.BannerB
import com.fendelix.mainuser.HomeChildUiF

/**
 * HomeChildUiF 内 request 的 onDialog 回调。
 * 业务：提示消息后清空公告列表，并用一个空 Banner 重置广告栏。
 */
class HomeChildBannerErrorCoroutine(
    private val `$this`: HomeChildRequestBuilder
) : suspend (String) -> Unit {

    override suspend fun invoke(msg: String) {
        `$this`.homeChildUi.loadRemoveAll()

        AppUtils.showToast(msg)

        `$this`.homeChildUi.setupNotices(ArrayList())
        val bannerBS: MutableList<BannerB> = ArrayList<BannerB>()
        bannerBS.add(BannerB())
        `$this`.homeChildUi.setupBanner(bannerBS)
    }
}
