package app.gartavel.request

import app.utils.AppUtils
import com.fendelix.person.gartavel.GartaVelAllUIF

class GartaVelAllMessageHandler(private val owner: GartaVelAllUIF) {

    suspend operator fun invoke(value: String) {

        // Uses showMessage rather than a toast; the tab content is left untouched.
        AppUtils.showMessage(owner._mActivity, value)
    }

}
