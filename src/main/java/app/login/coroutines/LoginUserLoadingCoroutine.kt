/*
 * Suspend callback that only calls the page's loading with false.
 */
package app.login.coroutines

class LoginUserLoadingCoroutine(private val self: LoginCodeRequestConfigurer) :
    suspend () -> Unit {
    override suspend fun invoke() = self.page.loading(false)
}
