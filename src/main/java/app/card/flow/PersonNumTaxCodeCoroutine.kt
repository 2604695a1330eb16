/*
 * Calls loadRemoveAll on the view, then opens the tax number dialog with the response body's
 * duty_code.
 */
package app.card.flow

import android.widget.TextView
import com.fendelix.open.card.PersonNumInfoUIF
import com.fendelix.open.card.R
import com.fenmerix.network.model.BaseBean

suspend fun personNumTaxCodeCoroutine(it: BaseBean<com.google.gson.JsonObject>, x: PersonNumInfoConfigurer) {
    x.view.loadRemoveAll()
    // If reading duty_code or showing the dialog throws, person_tax_number is set to an empty
    // string instead.
    try {
        PersonNumInfoUIF.showTaxNumberDialog(x.view, it.ydBody.get("duty_code").asString)
    } catch (e: Exception) {
        x.view.requireView().findViewById<TextView>(R.id.person_tax_number).text = ""
    }
}
