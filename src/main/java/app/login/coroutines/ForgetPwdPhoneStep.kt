/*
 * Builds the forgot-password phone-step handler. It calls loadRemoveAll on the configurer's
 * fragment, then toasts the message through the showToast form that takes no activity, and leaves
 * navigation unchanged.
 */
package app.login.coroutines

import app.util.showToast as defaultShowShortMorenToast

@Suppress("FunctionName")
internal interface ForgetPwdPhoneStep {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
internal fun ForgetPwdPhoneStep(fragment: ForgetPwdRequestConfigurer): ForgetPwdPhoneStep = object :
    ForgetPwdPhoneStep {

    override suspend fun invoke(message: String) {
        fragment.fragment.loadRemoveAll()
        defaultShowShortMorenToast(message)
    }
}
