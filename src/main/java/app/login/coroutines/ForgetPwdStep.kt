/*
 * Has the same shape as ForgetPwdPhoneStep: it calls loadRemoveAll on the configurer's fragment,
 * then toasts the message through the showToast form that takes no activity.
 */
package app.login.coroutines

import app.util.showToast as defaultShowShortMorenToast

@Suppress("FunctionName")
internal interface ForgetPwdStep {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
internal fun ForgetPwdStep(fragment: ForgetPwdRequestConfigurer): ForgetPwdStep = object :
    ForgetPwdStep {

    override suspend fun invoke(message: String) {
        fragment.fragment.loadRemoveAll()
        defaultShowShortMorenToast(message)
    }
}
