/*
 * Handles the online-service response by hiding the loading indicator, reading the chatUrl string
 * from the body and opening an online-service fragment for it from the parent fragment.
 */
package app.home.action

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.fendelix.common.service.OnlineServiceUIF
import com.fenmerix.network.model.BaseBean
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

class ChatUrlStartCoroutine(
    private val owner: HomeChildServiceBuilder,
) {
    suspend operator fun invoke(it: BaseBean<JsonObject>) {
        //关闭加载框
        owner.homeChildUi.loadRemoveAll()
        // Any failure is swallowed, such as a missing or non-string chatUrl or a parent that is
        // not a SupportFragment, so the user sees neither navigation nor a message.
        try {
            val chatUrl: JsonElement = it.ydBody.get("chatUrl")
            val onlineServiceUrl: String = chatUrl.asString
            (owner.homeChildUi.parentFragment as SupportFragment)
                .start(OnlineServiceUIF.newInstance2(onlineServiceUrl), ISupportFragment.SINGLETOP)
        } catch (e: Exception) {
            //解析或跳转失败时忽略
        }
    }
}
