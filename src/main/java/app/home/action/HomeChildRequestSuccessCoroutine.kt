/*
 * onSuccess handler for the home request. After clearing loading, it starts the HomeChildSetup
 * request in the fragment's lifecycleScope. It then fills the notices and the banner from the
 * response body.
 */
package app.home.action

import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import com.fendelix.mainuser.HomeChildUiF
import com.fendelix.mainuser.bean.HomeChildB
import com.fenmerix.network.model.BaseBean

/**
 * HomeChildUiF 内 request 的 onSuccess 回调。
 * 业务：发起 HomeChildSetup 请求，并刷新公告和 Banner 数据。
 */
class HomeChildRequestSuccessCoroutine(
    private val `$this`: HomeChildRequestBuilder
) : suspend (BaseBean<HomeChildB>) -> Unit {

    /**
     * noticeList and adList are asserted non-null. A null in either throws NullPointerException.
     * If noticeList is null, the banner is never updated.
     */
    override suspend fun invoke(bean: BaseBean<HomeChildB>) {
        `$this`.homeChildUi.loadRemoveAll()

        `$this`.homeChildUi.lifecycleScope.httpRequest(HomeChildSetup(`$this`.homeChildUi))

        // 更新公告
        `$this`.homeChildUi.setupNotices(bean.ydBody.noticeList!!)
        // 更新 banner
        `$this`.homeChildUi.setupBanner(bean.ydBody.adList!!)
    }
}
