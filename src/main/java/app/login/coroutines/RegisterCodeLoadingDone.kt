/*
 * Switches off the outer object's loading indicator when invoked.
 */
package app.login.coroutines

class RegisterCodeLoadingDone(private val owner: ChangeInfoBusinessHolder) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.outer.loading(false)
    }
}
