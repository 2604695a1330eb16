/*
 * Suspend callback that only calls the page's loading with false.
 */
package app.login.coroutines

class ForgetPwdLoadingCoroutine(private val self: ForgetPwdRequestConfigurer) :
    suspend () -> Unit {
    override suspend fun invoke() = self.page.loading(false)
}
