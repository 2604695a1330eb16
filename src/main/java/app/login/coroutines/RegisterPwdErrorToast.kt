package app.login.coroutines

import me.yokeyword.fragmentation.SupportActivity

@Suppress("FunctionName")
private interface RegisterPwdErrorToast {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
private fun RegisterPwdErrorToast(fragment: GartaVelSearchChildRequest): RegisterPwdErrorToast =
    object : RegisterPwdErrorToast {

        // Unlike RegisterPwdToast, this calls loadRemoveAll first and passes _mActivity explicitly
        // to the short toast.
        override suspend fun invoke(message: String) {
            fragment.fragment.loadRemoveAll()
            val activity: SupportActivity = fragment.fragment._mActivity
            showShortMorenToast(activity, message)
        }
    }
