/*
 * On successful password registration, calls loadRemoveAll, toasts the success string, then pops
 * back to the LoginUIF screen; popTo's false argument keeps LoginUIF itself on the stack. The
 * response body is not read.
 */
package app.login

import app.util.AppUtils
import com.google.gson.JsonObject
import com.fendelix.login.LoginUIF
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean

internal class RegisterPwdSuccessHandler(
    private val registerPwdContext: RegisterPwdRequestContext
) : suspend (BaseBean<JsonObject>) -> Unit {
    override suspend fun invoke(response: BaseBean<JsonObject>) {
        registerPwdContext.owner.loadRemoveAll();
        AppUtils.showToast(registerPwdContext.owner.getString(R.string.pwd_register_success));
        registerPwdContext.owner.popTo(LoginUIF::class.java, false);
    }
}
