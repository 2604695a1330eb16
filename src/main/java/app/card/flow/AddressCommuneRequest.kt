/*
 * Fetches the communes for the province entered in the host view's province field.
 */
package app.card.flow

import android.widget.TextView
import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fendelix.open.card.OpenCardAddressInfoUIF.SearchRequestInit
import com.fendelix.open.card.R

class AddressCommuneRequest(private val owner: SearchRequestInit) {
    /**
     * requireView throws when the host has no view, either not yet created or already destroyed.
     */
    suspend operator fun invoke() = RetrofitHolder.retrofit.create(OpenCardApi::class.java)
        .getAddresses("get_commune_from_province", owner.host.requireView().findViewById<TextView>(R.id.province).text.toString())
}
