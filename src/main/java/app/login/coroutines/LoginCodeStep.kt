/*
 * Builds the login-code message handler. It calls loadRemoveAll on the configurer's page, then
 * toasts the message through the showToast form without an activity; no navigation follows.
 */
package app.login.coroutines

import app.util.showToast as defaultShowShortMorenToast

@Suppress("FunctionName")
internal interface LoginCodeStep {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
internal fun LoginCodeStep(fragment: LoginCodeRequestConfigurer): LoginCodeStep =
    object : LoginCodeStep {

        override suspend fun invoke(message: String) {
            fragment.page.loadRemoveAll()
            defaultShowShortMorenToast(message)
        }
    }
