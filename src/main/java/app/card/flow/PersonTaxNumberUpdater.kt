package app.card.flow

import android.widget.TextView
import com.fendelix.open.card.PersonNumInfoUIF
import com.fendelix.open.card.R
import java.util.Locale

class PersonTaxNumberUpdater(
    val uif: PersonNumInfoUIF,
    val value: String,
) : () -> Unit {

    /**
     * Shows the tax number upper-cased independent of the device locale, then picks the follow-up by type.
     */
    override operator fun invoke() {
        this.uif.requireView().findViewById<TextView>(R.id.person_tax_number)
            .text = this.value.uppercase(Locale.ROOT)

        // Types "1" and "2" get the value passed on; any other type takes the business-user path
        // without it.
        when (this.uif.typeArgument) {
            "1",
            "2" -> PersonNumInfoUIF.requireUser(
                this.uif,
                this.value
            )
            else -> PersonNumInfoUIF.requireBusinessUser(this.uif)
        }
    }
}
