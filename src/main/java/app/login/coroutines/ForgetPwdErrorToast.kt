/*
 * Builds the error handler for forgot-password requests. It calls loadRemoveAll on the
 * configurer's fragment, then shows the message string as a toast through that fragment's
 * _mActivity.
 */
package app.login.coroutines

import app.util.showToast as showShortMorenToast
import me.yokeyword.fragmentation.SupportActivity

@Suppress("FunctionName")
internal interface ForgetPwdErrorToast {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
internal fun ForgetPwdErrorToast(fragment: ForgetPwdRequestConfigurer): ForgetPwdErrorToast =
    object : ForgetPwdErrorToast {

        override suspend fun invoke(message: String) {
            fragment.fragment.loadRemoveAll()
            // Unlike the Step handlers, this passes the host activity to showToast explicitly.
            val activity: SupportActivity = fragment.fragment._mActivity
            showShortMorenToast(activity, message)
        }
    }
