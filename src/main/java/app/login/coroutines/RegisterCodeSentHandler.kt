/*
 * Handles a successful code send by clearing the outer fragment's loading state, setting its
 * exitTipShown flag and toasting the success string. It then starts the resend countdown, whose
 * ticks go to a CountdownTextUpdater on the same fragment.
 */
package app.login.coroutines

import androidx.lifecycle.lifecycleScope
import com.fenmerix.network.model.ApiPayload
import app.login.CountdownTextUpdater
import app.util.AppUtils
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean

class RegisterCodeSentHandler(private val host: ChangeInfoBusinessHolder) : suspend (BaseBean<ApiPayload>) -> Unit {
    override suspend fun invoke(bean: BaseBean<ApiPayload>) {
        host.outer.loadRemoveAll()
        host.outer.exitTipShown = true
        AppUtils.showToast(R.string.code_send_success)
        val f = host.outer
        // 60-second resend countdown bound to the fragment's lifecycle
        AppUtils.countDown(f.lifecycleScope, 60, onTick = CountdownTextUpdater(f))
    }
}
