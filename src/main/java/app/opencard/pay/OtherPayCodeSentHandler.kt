/*
 * Success step after the other-person pay code is sent: it clears the loading views, sets the
 * page's showExitTip flag, shows the sent toast, then starts a countdown from 60 to 0 that drives
 * GetCodeCountdownAction.
 */
package app.opencard.pay

import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import com.fenmerix.network.model.BaseBean
import com.fenmerix.network.model.ApiPayload

internal class OtherPayCodeSentHandler(private val owner: OtherPeoplePayRequestBuilder) : SuccessContinuation<BaseBean<ApiPayload>> {
    override suspend fun invoke(t: BaseBean<ApiPayload>) {
        owner.page.loadRemoveAll()
        owner.page.showExitTip = true
        AppUtils.showToast(owner.page.getString(com.fendelix.open.card.R.string.code_send_success))
        // Running in the page's lifecycleScope means the countdown is cancelled when the page's
        // lifecycle is destroyed.
        AppUtils.countDown(owner.page.lifecycleScope, 60, 0, GetCodeCountdownAction(owner.page))
    }
}
