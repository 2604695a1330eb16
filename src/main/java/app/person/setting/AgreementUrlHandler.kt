package app.person.setting

import c.k.c.l
import com.fenmerix.network.model.BaseBean

class AgreementUrlHandler(
    private val owner: AgreementRequestBlock
) : suspend (BaseBean<l>) -> Unit {

    override suspend fun invoke(bean: BaseBean<l>) {
        // Loading is removed before parsing, so it clears even when the url cannot be read.
        owner.ui.loadRemoveAll()

        try {
            owner.ui.url = bean.ydBody.l("agreementUrl").k()
        } catch (e: Exception) {
            // a missing or malformed url keeps the current one
        }
    }
}
