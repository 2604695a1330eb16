/*
 * Requests a signature image with a Retrofit-created OpenCardApi. It calls getSignatureImg with
 * the action "getNamePic" and the owner's text, and returns the response as received.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.SignatureImgBean
import com.fenmerix.network.model.BaseBean

class SignatureEditCoroutine(private val owner: CardSignatureSetup) {

    suspend operator fun invoke(): BaseBean<SignatureImgBean> {
        return RetrofitHolder
            .retrofit
            .create(OpenCardApi::class.java)
            .getSignatureImg("getNamePic", owner.text)
    }
}
