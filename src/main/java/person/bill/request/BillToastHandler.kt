/*
 * Calls loadRemoveAll on owner.outer, then shows the given message as a toast using its
 * _mActivity.
 */
package person.bill.request

import me.yokeyword.fragmentation.SupportActivity
import app.util.AppUtils

internal class BillToastHandler(private val owner: GartaVelSearchChildRequest) {
    suspend operator fun invoke(value: String) {
        owner.outer.loadRemoveAll()
        val fragment = owner.outer
        val activity: SupportActivity = fragment._mActivity
        AppUtils.showToast(activity, value)
    }
}
