/*
 * Clears the owner's loading views first, so they go away even when the body lacks a usable
 * agreementUrl, then stores that string as the ui's url.
 */
package app.person.setting

import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

class AgreementUrlHandler(
    private val owner: AgreementRequestBlock
) : suspend (BaseBean<JsonObject>) -> Unit {

    override suspend fun invoke(bean: BaseBean<JsonObject>) {
        owner.ui.loadRemoveAll()

        try {
            owner.ui.url = bean.ydBody.get("agreementUrl").asString
        } catch (e: Exception) {
            // a missing or malformed url keeps the current one
        }
    }
}
