/*
 * Suspend callback that only calls owner.loading with false.
 */
package app.login.coroutines

class RegisterPwdLoadingCoroutine(private val self: GartaVelSearchChildRequest) :
    suspend () -> Unit {
    override suspend fun invoke() = self.owner.loading(false)
}
