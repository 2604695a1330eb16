/*
 * Turns off the register-code screen's loading state.
 */
package app.login

class RegisterCodeLoadingHandler(private val owner: ChangeCardNextCallback) {
    suspend operator fun invoke() {
        owner.fragment.loading(false)
    }
}
