/*
 * Turns off the phone-register screen's loading state.
 */
package app.login

class RegisterPhoneLoadingHandler(private val owner: PhoneRegisterConfigurer) {
    suspend operator fun invoke() {
        owner.ui.loading(false)
    }
}
