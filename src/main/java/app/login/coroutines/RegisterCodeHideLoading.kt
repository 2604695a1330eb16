/*
 * Turns off the registration page's loading indicator through the callback's owner.
 */
package app.login.coroutines

internal class RegisterCodeHideLoading(private val owner: BusinessEditCallback) {
    suspend operator fun invoke() {
        owner.owner.loading(false)
    }
}
