/*
 * Shows a register message as a toast through the fragment's _mActivity. Unlike
 * RegisterPwdErrorToast it skips loadRemoveAll, and it changes no navigation.
 */
package app.login.coroutines

import app.util.showToast as defaultShowMorenToast
import me.yokeyword.fragmentation.SupportActivity

@Suppress("FunctionName")
internal interface RegisterPwdToast {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
internal fun RegisterPwdToast(fragment: GartaVelSearchChildRequest): RegisterPwdToast = object :
    RegisterPwdToast {

    override suspend fun invoke(message: String) {
        val activity: SupportActivity = fragment.fragment._mActivity
        defaultShowMorenToast(activity, message)
    }
}
