package app.card.flow

import app.util.AppUtils

// 个人号码信息页 请求国家列表回调：以当前 Activity 处理返回的文本。
internal class PersonNumCountryHandler(private val owner: PersonNumInfoInitializer) {
    operator fun invoke(v: String) {
        // Shows the returned text on the hosting activity; loading is not cleared here.
        AppUtils.showToast(owner.screen._mActivity, v)
    }
}
