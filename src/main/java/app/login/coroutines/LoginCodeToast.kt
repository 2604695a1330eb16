package app.login.coroutines

import me.yokeyword.fragmentation.SupportActivity

@Suppress("FunctionName")
private interface LoginCodeToast {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
private fun LoginCodeToast(fragment: LoginCodeRequestConfigurer): LoginCodeToast = object :
    LoginCodeToast {

    // No loadRemoveAll call here, so that state is left as it was; uses defaultShowMorenToast, not
    // the short variant.
    override suspend fun invoke(message: String) {
        val activity: SupportActivity = fragment.page._mActivity
        defaultShowMorenToast(activity, message)
    }
}
