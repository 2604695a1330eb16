/*
 * Hides the forgot-password fragment's loading indicator by calling loading(false).
 */
package app.login.coroutines

internal class ForgetPwdHideLoading(private val owner: ForgetPwdRequestConfig) {
    suspend operator fun invoke() {
        owner.fragment.loading(false)
    }
}
