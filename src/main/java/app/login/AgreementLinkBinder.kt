/*
 * Handles the agreement URL response: clears the loading overlay, then makes the register contract
 * text open that URL in a web screen when tapped.
 */
package app.login

import android.widget.TextView
import com.google.gson.JsonObject
import com.fendelix.lib.web.BaseWebUIF
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean

class AgreementLinkBinder(private val owner: PhoneRegisterConfigurer) {
    suspend operator fun invoke(it: BaseBean<JsonObject>) {
        owner.ui.loadRemoveAll()
        // A missing or non-string agreementUrl throws and is swallowed here, so the contract text
        // keeps no click handler while the overlay is still removed.
        try {
            val url = it.ydBody["agreementUrl"].asString
            owner.ui.requireView().findViewById<TextView>(R.id.register_contract).setOnClickListener {
                owner.ui.hideSoftInput()
                owner.ui.start(BaseWebUIF.create(url))
            }
        } catch (e: Exception) { }
    }
}
