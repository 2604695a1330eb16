/*
 * Shows the code-101 message as a toast on the fragment's activity, without changing the layout.
 */
package app.gartavel.request

import app.util.AppUtils
import com.fendelix.person.gartavel.GartaVelAllUIF

class GartaVelAllToastHandler(private val owner: GartaVelAllUIF) {

    suspend operator fun invoke(value: String) {

        AppUtils.showToast(owner._mActivity, value)
    }
}
