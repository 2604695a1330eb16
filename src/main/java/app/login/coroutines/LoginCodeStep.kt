package app.login.coroutines

@Suppress("FunctionName")
private interface LoginCodeStep {
    suspend operator fun invoke(message: String)
}

@Suppress("FunctionName")
private fun LoginCodeStep(fragment: LoginCodeRequestConfigurer): LoginCodeStep =
    object : LoginCodeStep {

        // loadRemoveAll runs before the message is shown; the message text is passed through
        // unchanged.
        override suspend fun invoke(message: String) {
            fragment.page.loadRemoveAll()
            defaultShowShortMorenToast(message)
        }
    }
