/*
 * Clears the fragment's loading overlay first, then shows the message as a toast on its activity.
 */
package app.gartavel.request

import app.util.AppUtils

class GartaVelSearchChildToast (private val outer: GartaVelSearchChildRequest) {

    suspend operator fun invoke(value: String) {

        outer.uif.loadRemoveAll()

        AppUtils.showToast(outer.uif._mActivity, value)
        
    }
}
