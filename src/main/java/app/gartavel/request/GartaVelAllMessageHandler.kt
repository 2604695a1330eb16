/*
 * Shows the given message as a toast on the fragment's activity, and does nothing else.
 */
package app.gartavel.request

import app.util.AppUtils
import com.fendelix.person.gartavel.GartaVelAllUIF

class GartaVelAllMessageHandler(private val owner: GartaVelAllUIF) {

    suspend operator fun invoke(value: String) {

        AppUtils.showToast(owner._mActivity, value)
    }

}
