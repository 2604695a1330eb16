/*
 * Builds the OpenCardApi service from the shared Retrofit instance and calls getSimNumber with the
 * checkCanApply action and the holder's number, returning the response as it comes back.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.OpenCardSimNumberBean
import com.fenmerix.network.model.BaseBean

internal class SimCardNumberCheck(private val simHolder: PersonNumInfoConfigLambda) {
    suspend operator fun invoke(): BaseBean<OpenCardSimNumberBean> {
        val retrofit = RetrofitHolder.retrofit
        val apis = retrofit.create(OpenCardApi::class.java)
        return apis.getSimNumber("checkCanApply", simHolder.number)
    }
}
