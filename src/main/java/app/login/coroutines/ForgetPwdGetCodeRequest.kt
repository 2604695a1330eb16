/*
 * Requests a forgot-password verification code by posting the phone number from the forget_phone
 * field, with fixed action strings, through UserApi.
 */
package app.login.coroutines

import android.widget.EditText
import app.login.api.UserApi
import app.network.RetrofitHolder
import com.fendelix.login.R
import com.fenmerix.network.model.ApiPayload
import com.fenmerix.network.model.BaseBean

internal class ForgetPwdGetCodeRequest(private val owner: ForgetPwdRequestConfig) {
    suspend operator fun invoke(): BaseBean<ApiPayload> {
        // requireView throws if the fragment has no view, and the text is sent as typed, even when
        // empty.
        return RetrofitHolder.retrofit.create(UserApi::class.java).postMemberCode("getCode", owner.fragment.requireView().findViewById<EditText>(R.id.forget_phone).text.toString(), "codeUpdate")
    }
}
