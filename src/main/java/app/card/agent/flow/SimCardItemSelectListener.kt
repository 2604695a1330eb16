/*
 * Restarts the SIM card child list when a type is picked: it stores the chosen type id as the
 * filter, resets to page 1, shows loading and requests cards again.
 */
package app.card.agent.flow

import android.view.View
import android.widget.AdapterView
import com.fendelix.open.card.agent.OpenCardSIMCardUIF

class SimCardItemSelectListener(
    private val owner: SimCardAddLambda
) : (AdapterView<*>?, View?, Int, Long) -> Unit {

    // Reloads the SIM card list from the first page for the selected type.
    override fun invoke(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        owner.apply {
            // Each step below uses a safe call, so a selection does nothing if the child fragment
            // is absent.
            val simCardUIF = uif.findChildFragment(OpenCardSIMCardUIF::class.java)
            // The position indexes owner.list, so that list must line up with the adapter's items.
            simCardUIF?.status = owner.list[position].id
            simCardUIF?.page = 1
            simCardUIF?.loading(true)
            simCardUIF?.loadSimCards()
        }
    }
}
