/*
 * Shows a login-code message as a toast through the page's _mActivity. It does not call
 * loadRemoveAll first, which is what separates it from LoginCodeErrorToast.
 */
package app.login.coroutines

import app.util.showToast as defaultShowMorenToast
import me.yokeyword.fragmentation.SupportActivity

@Suppress("FunctionName")
internal interface LoginCodeToast {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
internal fun LoginCodeToast(fragment: LoginCodeRequestConfigurer): LoginCodeToast = object :
    LoginCodeToast {

    override suspend fun invoke(message: String) {
        val activity: SupportActivity = fragment.page._mActivity
        defaultShowMorenToast(activity, message)
    }
}
