/*
 * Posts the fragment's register code, phone and action type to the user checkCode path and returns
 * the raw response.
 */
package app.login

import app.login.api.UserApi
import app.network.RetrofitHolder

class CheckCodeRequest(private val owner: ChangeCardNextCallback) {
    suspend operator fun invoke() =
        RetrofitHolder.retrofit.create(UserApi::class.java).postToPath("user", "checkCode", owner.fragment.registerCode, owner.fragment.phone, owner.fragment.actType)
}
