package app.login.coroutines

import me.yokeyword.fragmentation.SupportActivity

@Suppress("FunctionName")
private interface ForgetPwdToast {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
private fun ForgetPwdToast(fragment: ForgetPwdRequestConfigurer): ForgetPwdToast = object :
    ForgetPwdToast {

    // No loadRemoveAll call here, so that state is left as it was; uses defaultShowMorenToast, not
    // the short variant.
    override suspend fun invoke(message: String) {
        val activity: SupportActivity = fragment.fragment._mActivity
        defaultShowMorenToast(activity, message)
    }
}
