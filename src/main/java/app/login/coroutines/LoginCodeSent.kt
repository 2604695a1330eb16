package app.login.coroutines

import androidx.lifecycle.lifecycleScope
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean

@Suppress("FunctionName")
private interface LoginCodeSent {
    suspend operator fun BaseBean<com.google.gson.JsonObject>.invoke()
}

@Suppress("FunctionName")
private fun LoginCodeSent(fragment: LoginCodeRequestConfigurer): LoginCodeSent = object :
    LoginCodeSent {
    // loadRemoveAll and the toast come before the countdown, which runs in the page's
    // lifecycleScope and so is cancelled with that lifecycle.
    override suspend fun BaseBean<com.google.gson.JsonObject>.invoke() {
        fragment.page.loadRemoveAll()
        defaultShowShortMorenToast(R.string.code_send_success)
        val page = fragment.page
        // Countdown of 60 before another code can be requested; the step uses its default
        page.lifecycleScope.DefaultCountdown(60, onTick = LoginCodeCountdown(page))
    }
}
