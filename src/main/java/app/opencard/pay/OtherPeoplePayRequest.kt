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

        // Fields are sent exactly as typed, untrimmed. An empty field goes as an empty string.
        val phone = (host.page.`_$_findCachedViewById`(R.id.phone) as EditText).text.toString()
        val simNumber =
            (host.page.`_$_findCachedViewById`(R.id.sim_number) as TextView).text.toString()
        // This throws if recordId is null, before the network call is made.
        val recordId = host.page.recordId.value!!
        val code = (host.page.`_$_findCachedViewById`(R.id.code) as EditText).text.toString()

        return api.postAnotherPay("anotherPay", phone, simNumber, recordId, code)
    }
}
