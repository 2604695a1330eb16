package app.login.coroutines

import app.utils.AppUtils

/**
 * Shows the hint only; unlike the error handlers, it leaves loading overlays in place.
 */
class ForgetPwdCodeHintHandler(private val owner: ForgetPwdRequestConfig) : suspend (String?) -> Unit {
    override suspend fun invoke(msg: String?) {
        AppUtils.showHintTip(owner.fragment._mActivity, msg)
    }
}
