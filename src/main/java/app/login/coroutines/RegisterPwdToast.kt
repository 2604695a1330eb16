package app.login.coroutines

import me.yokeyword.fragmentation.SupportActivity

@Suppress("FunctionName")
private interface RegisterPwdToast {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
private fun RegisterPwdToast(fragment: GartaVelSearchChildRequest): RegisterPwdToast = object :
    RegisterPwdToast {

    // No loadRemoveAll call here, so that state is left as it was; uses defaultShowMorenToast, not
    // the short variant.
    override suspend fun invoke(message: String) {
        val activity: SupportActivity = fragment.fragment._mActivity
        defaultShowMorenToast(activity, message)
    }
}
