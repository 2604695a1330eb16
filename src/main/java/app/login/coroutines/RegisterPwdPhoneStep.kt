/*
 * Builds the register phone-step handler bound to a GartaVelSearchChildRequest. It calls
 * loadRemoveAll on its fragment, then toasts the message through the showToast form that takes no
 * activity.
 */
package app.login.coroutines

import app.util.showToast as defaultShowShortMorenToast

@Suppress("FunctionName")
internal interface RegisterPwdPhoneStep {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
internal fun RegisterPwdPhoneStep(fragment: GartaVelSearchChildRequest): RegisterPwdPhoneStep = object :
    RegisterPwdPhoneStep {

    override suspend fun invoke(message: String) {
        fragment.fragment.loadRemoveAll()
        defaultShowShortMorenToast(message)
    }
}
