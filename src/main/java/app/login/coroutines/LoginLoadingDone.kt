/*
 * Switches off the loading indicator on the host's outer object when invoked.
 */
package app.login.coroutines

class LoginLoadingDone(private val host: LoginRequestHost) : suspend () -> Unit {
    override suspend fun invoke() {
        host.outer.loading(false)
    }
}
