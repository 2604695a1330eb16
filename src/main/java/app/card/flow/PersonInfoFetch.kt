/*
 * Fetches person details by calling the OpenCardApi action "getInfoByAdd" with the bound text
 * value and returns the wrapped response.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.PersonInfoB
import com.fenmerix.network.model.BaseBean

class PersonInfoFetch(private val p: CardPersonInfoBind) {
    suspend operator fun invoke(): BaseBean<PersonInfoB> {
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .getPersonInfo("getInfoByAdd", p.text)
    }
}
