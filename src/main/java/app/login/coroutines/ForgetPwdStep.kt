package app.login.coroutines

@Suppress("FunctionName")
private interface ForgetPwdStep {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
private fun ForgetPwdStep(fragment: ForgetPwdRequestConfigurer): ForgetPwdStep = object :
    ForgetPwdStep {

    // loadRemoveAll runs before the message is shown; the text is passed through unchanged.
    override suspend fun invoke(message: String) {
        fragment.fragment.loadRemoveAll()
        defaultShowShortMorenToast(message)
    }
}
