/*
 * Success callback for the request that clears the builder's UI with loadRemoveAll, then shows the
 * localized success toast.
 */
package app.card.flow

import com.fenmerix.network.model.ApiPayload
import app.util.AppUtils
import com.fendelix.open.card.R
import com.fenmerix.network.model.BaseBean

class LogOutSuccessContinuation(val owner: PersonNumRequestBuilder) : suspend (BaseBean<ApiPayload>) -> Unit {

    override suspend fun invoke(payload: BaseBean<ApiPayload>) {
        this.owner.ui.loadRemoveAll()
        AppUtils.showToast(R.string.success)
    }
}
