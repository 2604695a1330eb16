/*
 * Posts the recharge-card payment under the postRechargeCard action, using the page's card id and
 * the cards JSON collected from the page.
 */
package app.opencard.pay

import android.widget.TextView
import app.network.RetrofitHolder
import app.card.api.OpenCardApi
import com.google.gson.JsonObject
import com.fendelix.open.card.R
import com.fendelix.open.card.record.OpenCardRechargeCardPayUIF
import com.fenmerix.network.model.BaseBean

class RechargeCardPayRequest(private val host: RechargeCardPayBuilder) {
    suspend operator fun invoke(): BaseBean<JsonObject> {
        val api = RetrofitHolder.retrofit.create(OpenCardApi::class.java)

        val recordId = host.uif.cardId
        val json = host.uif.collectCardsJson()

        // When isAgain is true, the SIM number is sent as null. Otherwise it is read from the
        // sim_number view, so that view is used only in the other case.
        return if (host.uif.isAgain) {
            api.recharge("postRechargeCard", recordId, json, null)
        } else {
            val simNumber =
                host.uif.requireView().findViewById<TextView>(R.id.sim_number).text.toString()
            api.recharge("postRechargeCard", recordId, json, simNumber)
        }
    }
}
