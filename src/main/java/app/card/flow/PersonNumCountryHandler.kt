package app.card.flow

import app.util.AppUtils

// 个人号码信息页 请求国家列表回调：以当前 Activity 处理返回的文本。
internal class PersonNumCountryHandler(private val owner: PersonNumCountryHolder) {
    operator fun invoke(v: String) {
        // Copies the returned text using the hosting activity; loading is not cleared here.
        AppUtils.copyToClipboard(owner.screen._mActivity, v)
    }
}
