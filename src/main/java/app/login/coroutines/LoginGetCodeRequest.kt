/*
 * Asks the server for a login code. Each call builds the UserApi service from
 * RetrofitHolder.retrofit and reads the phone text from the page's login_phone field. It then
 * posts that text to postMemberCode with the fixed getCode and codeLogin arguments.
 */
package app.login.coroutines

import android.widget.EditText
import app.login.api.UserApi
import app.network.RetrofitHolder
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean

@Suppress("FunctionName")
internal interface LoginGetCodeRequest {
    suspend operator fun invoke(): BaseBean<com.google.gson.JsonObject>
}

@Suppress("FunctionName")
internal fun LoginGetCodeRequest(fragment: LoginCodeRequestConfigurer): LoginGetCodeRequest =
    object : LoginGetCodeRequest {
        override suspend fun invoke(): BaseBean<com.google.gson.JsonObject> {
            val api = RetrofitHolder.retrofit.create(UserApi::class.java)
            // requireView throws IllegalStateException when the page has no view, so this must run
            // while that view exists; the text is sent as typed.
            val phone = fragment.page.requireView().findViewById<EditText>(R.id.login_phone).text.toString()
            return api.postMemberCode(
                "getCode",
                phone,
                "codeLogin"
            )
        }

    }
