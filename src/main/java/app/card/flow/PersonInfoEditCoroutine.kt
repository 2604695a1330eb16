/*
 * Fetches a person info record with a Retrofit-created OpenCardApi. It calls getPersonInfoByRecord
 * with the action "getInfo" and the owner's text, and returns the response unchanged.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.PersonInfoB
import com.fenmerix.network.model.BaseBean

class PersonInfoEditCoroutine(private val owner: CardPersonInfoSetup) {

    suspend operator fun invoke(): BaseBean<PersonInfoB> {
        return RetrofitHolder
            .retrofit
            .create(OpenCardApi::class.java)
            .getPersonInfoByRecord("getInfo", owner.text)
    }
}
