/*
 * Error callback for a person-number request: it calls loadRemoveAll on the owner's view, toasts
 * the error message and clears the tax-number field.
 */
package app.card.flow

import android.widget.TextView
import app.util.AppUtils
import com.fendelix.open.card.R

class PersonNumRequestErrorCallback(private val owner: PersonNumInfoConfigurer) :
    suspend (Throwable) -> Unit {
    override suspend fun invoke(err: Throwable) {
        owner.view.loadRemoveAll()
        AppUtils.showToast(err.message)
        // requireView throws if the view is gone, and the !! throws if person_tax_number is
        // absent.
        owner.view.requireView().findViewById<TextView>(R.id.person_tax_number)!!.text = ""
    }
}
