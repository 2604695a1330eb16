package app.login.coroutines

@Suppress("FunctionName")
private interface ForgetPwdPhoneStep {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
private fun ForgetPwdPhoneStep(fragment: ForgetPwdRequestConfigurer): ForgetPwdPhoneStep = object :
    ForgetPwdPhoneStep {

    // loadRemoveAll runs before the message is shown; the message text is passed through
    // unchanged.
    override suspend fun invoke(message: String) {
        fragment.fragment.loadRemoveAll()
        defaultShowShortMorenToast(message)
    }
}
