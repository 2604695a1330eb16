/*
 * Builds the success handler for the login-code request, which runs with the response as its
 * receiver. It calls loadRemoveAll on the page and shows code_send_success. It then starts
 * AppUtils.countDown with ForgetGetCodeCountdownUpdater(page) as the per-tick callback.
 */
package app.login.coroutines

import app.util.showToast as defaultShowShortMorenToast
import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean

@Suppress("FunctionName")
internal interface LoginCodeSent {
    suspend operator fun BaseBean<com.google.gson.JsonObject>.invoke()
}

@Suppress("FunctionName")
internal fun LoginCodeSent(fragment: LoginCodeRequestConfigurer): LoginCodeSent = object :
    LoginCodeSent {
    override suspend fun BaseBean<com.google.gson.JsonObject>.invoke() {
        fragment.page.loadRemoveAll()
        defaultShowShortMorenToast(R.string.code_send_success)
        // Passing the page's lifecycleScope ties the countdown to the fragment's lifecycle, so it
        // can stop when the page is destroyed.
        val page = fragment.page
        // Countdown of 60 before another code can be requested; the step uses its default
        AppUtils.countDown(page.lifecycleScope, 60, onTick = ForgetGetCodeCountdownUpdater(page))
    }
}
