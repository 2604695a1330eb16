/*
 * Handles a successful code request on the forgot-password page. It clears the loading views, sets
 * the fragment's exit-tip flag and toasts a confirmation. It then starts a resend countdown in the
 * fragment's lifecycleScope, so the countdown ends when that lifecycle is destroyed.
 */
package app.login.coroutines

import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import com.fendelix.login.R
import com.fenmerix.network.model.ApiPayload
import com.fenmerix.network.model.BaseBean

internal class ForgetPwdCodeSentHandler(private val owner: ForgetPwdRequestConfig) {
    suspend operator fun invoke(cb: BaseBean<ApiPayload>) {
        owner.fragment.loadRemoveAll()
        owner.fragment.showExitTip = true
        AppUtils.showToast(R.string.code_send_success)
        // 60-second resend countdown
        AppUtils.countDown(owner.fragment.lifecycleScope, 60, onTick = ForgetCodeCountdownListener(owner.fragment))
    }
}
