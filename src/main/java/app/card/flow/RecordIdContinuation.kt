/*
 * Reads recordId from a response and stores it on the fragment. It then passes the id to
 * postBusiness or uploadVideo, depending on the app type and the holder's kind.
 */
package app.card.flow

import app.util.showToast
import app.util.SecurityUtil
import com.google.gson.JsonObject
import com.fendelix.open.card.ChangeInfoMainUIF
import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.OpenCardRecordingUIF
import com.fenmerix.network.model.BaseBean

class RecordIdContinuation(private val holder: PersonInfoNextHolder) {
    suspend operator fun invoke(result: BaseBean<JsonObject>) {
        holder.holder.loadRemoveAll()
        try {
            holder.fragment.recordId = result.ydBody.get("recordId").asString

            // postBusiness runs only when this is not an agent app, the holder isn't
            // ChangeInfoMainUIF and isAgent is false. The as? cast gives null and skips the call
            // if fragments[0] isn't OpenCardBusinessUserUIF.
            if (!SecurityUtil.isAgentApp() && holder.holder !is ChangeInfoMainUIF && !holder.holder.isAgent) {
                (holder.holder.fragments[0] as? OpenCardBusinessUserUIF)?.postBusiness(
                    holder.fragment.recordId
                )
            } else {
                holder.fragment.findFragment(OpenCardRecordingUIF::class.java)
                    ?.uploadVideo(holder.fragment.recordId)
            }
        } catch (e: Exception) {
            // A missing or non-string recordId ends up here and shows a fixed toast.
            showToast("个人资料提交成功，返回数据解析失败")
        }
    }

}
