/*
 * Calls loading with false on the register-password owner; takes and returns nothing.
 */
package app.login

internal class RegisterPwdLoadingBlock(
    private val registerPwdContext: RegisterPwdRequestContext
) : suspend () -> Unit {
    override suspend fun invoke() {
        registerPwdContext.owner.loading(false);
    }
}
