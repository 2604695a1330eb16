/*
 * Request step that submits the get-code call for another person's payment. It reads the phone
 * field and the SIM number text from the page's views and sends them with the page's argId under
 * the "getAnotherPayCode" action.
 */
package app.opencard.pay

import android.widget.EditText
import android.widget.TextView
import app.card.api.OpenCardApi
import com.fenmerix.network.model.ApiPayload
import app.network.RetrofitHolder
import com.fenmerix.network.model.BaseBean

internal class OtherPayGetCodeRequest(private val owner: OtherPeoplePayRequestBuilder) : RequestCall<BaseBean<ApiPayload>> {
    override suspend fun invoke(): BaseBean<ApiPayload> {
        val service = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
        // requireView throws IllegalStateException when the page has no view, so this call only
        // works while the view exists.
        val views = owner.page.requireView()
        return service.submitNumbers(
            "getAnotherPayCode",
            (views.findViewById<EditText>(com.fendelix.open.card.R.id.phone)).text.toString(),
            (views.findViewById<TextView>(com.fendelix.open.card.R.id.sim_number)).text.toString(),
            owner.page.argId
        )
    }
}
