/*
 * Suspend request that posts the forgot-password form to member/ with act phoneEditPass and
 * returns the server's BaseBean unchanged.
 */
package app.login.coroutines

import android.widget.EditText
import app.network.RetrofitHolder
import app.login.api.UserApi
import com.google.gson.JsonObject
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean

class ForgetPwdRequestCoroutine(private val self: ForgetPwdRequestConfigurer) :
    suspend () -> BaseBean<JsonObject> {
    override suspend fun invoke(): BaseBean<JsonObject> {
        // Arguments follow postMemberPassword's order: act, password from forget_pwd0, code, and
        // account from forget_phone. The texts are read when the request runs.
        return RetrofitHolder.retrofit.create(UserApi::class.java).postMemberPassword(
            "phoneEditPass",
            self.page.requireView().findViewById<EditText>(R.id.forget_pwd0).text.toString(),
            self.page.requireView().findViewById<EditText>(R.id.forget_code).text.toString(),
            self.page.requireView().findViewById<EditText>(R.id.forget_phone).text.toString()
        )
    }
}
