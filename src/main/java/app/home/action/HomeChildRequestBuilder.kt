/*
 * Fills every callback slot of the home request's RequestBuilder. Each handler except
 * HomeChildRequestCoroutine is built around this instance, which gives it homeChildUi.
 */
package app.home.action

import app.network.download.RequestBuilder
import com.fendelix.mainuser.HomeChildUiF
import com.fendelix.mainuser.bean.HomeChildB

/**
 * HomeChildUiF 内 request 的请求配置。
 * 业务：请求 Banner 与公告数据。
 */
class HomeChildRequestBuilder(
    internal val homeChildUi: HomeChildUiF
) : Function1<RequestBuilder<HomeChildB>, Unit> {

    override fun invoke(requestBuilder: RequestBuilder<HomeChildB>) {
        requestBuilder.onStart = LoadingCoroutine(this)::invoke
        requestBuilder.request = HomeChildRequestCoroutine()::invoke
        requestBuilder.success = HomeChildRequestSuccessCoroutine(this)
        // Code 101 opens the received text as a URL and 102 shows it in an alert. Code 103 and
        // onError both reset the notices and the banner.
        requestBuilder.onCode101 = HomeChildToastCoroutine(this)
        requestBuilder.onCode102 = HomeChildDialogToastCoroutine(this)
        requestBuilder.onCode103 = HomeChildBannerErrorCoroutine(this)
        requestBuilder.onError = HomeChildErrorFallbackCoroutine(this)
    }
}
