/*
 * Handles result code 103 of the home-child request by showing the server message in an alert on
 * the fragment's activity.
 */
package app.home.action

import app.util.AppUtils
import me.yokeyword.fragmentation.SupportActivity

class HomeChildCloseOpenStep6(private val outer: HomeChildInitializer) {
    suspend operator fun invoke(msg: String?) {
        val activity: SupportActivity = outer.ui._mActivity
        AppUtils.showAlert(activity, msg)
    }
}
