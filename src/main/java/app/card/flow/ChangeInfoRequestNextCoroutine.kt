package app.card.flow

import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

// 信息变更 下一步请求成功：清除加载状态并交给页面处理结果。
internal class ChangeInfoRequestNextCoroutine(private val owner: NextStepHolder) {
    /**
     * The response body v is never read; success alone triggers showSubmitSuccess.
     */
    operator fun invoke(v: BaseBean<JsonObject>) {
        owner.page.loadRemoveAll()
        owner.uif.showSubmitSuccess(owner.page, owner.info)
    }
}
