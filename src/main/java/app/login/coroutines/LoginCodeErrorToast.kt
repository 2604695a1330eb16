/*
 * Builds the error handler for the login-code request. It calls loadRemoveAll on the configurer's
 * page, then toasts the message through page._mActivity. It mirrors ForgetPwdErrorToast but reads
 * the page property instead of fragment.
 */
package app.login.coroutines

import app.util.showToast as showShortMorenToast
import me.yokeyword.fragmentation.SupportActivity

@Suppress("FunctionName")
internal interface LoginCodeErrorToast {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
internal fun LoginCodeErrorToast(fragment: LoginCodeRequestConfigurer): LoginCodeErrorToast =
    object : LoginCodeErrorToast {

        override suspend fun invoke(message: String) {
            fragment.page.loadRemoveAll()
            val activity: SupportActivity = fragment.page._mActivity
            showShortMorenToast(activity, message)
        }
    }
