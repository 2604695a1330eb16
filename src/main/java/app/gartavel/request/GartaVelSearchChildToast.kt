package app.gartavel.request

import app.utils.AppUtils

class GartaVelSearchChildToast (private val outer: GartaVelSearchChildRequest) {

    suspend operator fun invoke(value: String) {

        // The load-state views are cleared first, then value is shown as a message.
        outer.uif.loadRemoveAll()

        AppUtils.showMessage(outer.uif._mActivity, value)
        
    }
}
