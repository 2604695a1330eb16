/*
 * Submits the other-person payment under the anotherPay action. It sends the phone, SIM number and
 * code read from the page's views, together with the page's record id.
 */
package app.opencard.pay

import android.widget.EditText
import android.widget.TextView
import app.network.RetrofitHolder
import app.card.api.OpenCardApi
import com.google.gson.JsonObject
import com.fendelix.open.card.R
import com.fenmerix.network.model.BaseBean

class OtherPeoplePayRequest(private val host: OtherPayConfigurer) {
    suspend operator fun invoke(): BaseBean<JsonObject> {
        val api = RetrofitHolder.retrofit.create(OpenCardApi::class.java)

        // The texts are sent untrimmed, just as they were typed, so an empty field is sent as an
        // empty string.
        val phone = host.page.requireView().findViewById<EditText>(R.id.phone).text.toString()
        val simNumber =
            host.page.requireView().findViewById<TextView>(R.id.sim_number).text.toString()
        val recordId = host.page.argId
        val code = host.page.requireView().findViewById<EditText>(R.id.code).text.toString()

        return api.submitCode("anotherPay", phone, simNumber, recordId, code)
    }
}
