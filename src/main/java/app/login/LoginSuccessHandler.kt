/*
 * Handles a successful login response: calls loadRemoveAll, marks the user logged in, stores the
 * phone number encrypted with JsonCrypto, then saves or clears the password through the login
 * screen. Afterwards it replaces the login screen, via startWithPop, with either an account-check
 * screen or the home screen, chosen from the response body.
 */
package app.login

import android.widget.EditText
import app.util.AppUtils
import app.util.SecurityUtil
import app.util.YSPUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean
import me.yokeyword.fragmentation.ISupportFragment
import app.dialog2.JsonCrypto

internal class LoginSuccessHandler(
    private val loginContext: LoginRequestContext
) : suspend (BaseBean<JsonObject>) -> Unit {
    override suspend fun invoke(response: BaseBean<JsonObject>) {
        val loginUif = loginContext.loginUif;
        loginUif.loadRemoveAll();
        YSPUtil.getInstance().setLoggedIn(true);
        YSPUtil.saveLoginPhone(JsonCrypto.encrypt(loginUif.requireView().findViewById<EditText>(R.id.login_phone).getText().toString()));
        loginContext.loginUif.saveOrClearPassword(loginContext.password);

        // A smsVerification of 1 opens the account check with the phone text passed unencrypted;
        // any other value, such as 0, goes straight to home, with the logged-in flag already set
        // either way.
        if (response.ydBody.get("smsVerification").asInt == 1) {
            loginContext.loginUif.startWithPop(
                ARouter.getInstance().build("/login/check/account")
                    .withString(
                        "phone",
                        loginContext.loginUif.requireView().findViewById<EditText>(R.id.login_phone)
                            .getText().toString()
                    )
                    .navigation() as ISupportFragment
            );
        } else {
            loginContext.loginUif
                .startWithPop(
                    ARouter.getInstance().build("/home/main").navigation() as ISupportFragment
                );
        }
    }
}
