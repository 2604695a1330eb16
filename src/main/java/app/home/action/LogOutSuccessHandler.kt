/*
 * Handles a successful logout call by clearing loading views and showing the success toast, then
 * passing the home UI to HomeUiF.logout.
 */
package app.home.action

import com.fenmerix.network.model.ApiPayload
import com.fendelix.mainuser.HomeUiF
import com.fendelix.mainuser.R
import com.fenmerix.network.model.BaseBean
import app.util.AppUtils

class LogOutSuccessHandler(private val host: HomeUiSetup) {

    fun handle(response: BaseBean<ApiPayload>) {
        host.homeUi.loadRemoveAll()
        AppUtils.showToast(R.string.success)
        HomeUiF.logout(host.homeUi)
    }
}
