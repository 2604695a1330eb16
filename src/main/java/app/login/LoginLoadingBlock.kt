/*
 * Forwards to the login screen's loading with false; takes and returns nothing.
 */
package app.login

internal class LoginLoadingBlock(
    private val loginContext: LoginRequestContext
) : suspend () -> Unit {
    override suspend fun invoke() {
        loginContext.loginUif.loading(false);
    }
}
