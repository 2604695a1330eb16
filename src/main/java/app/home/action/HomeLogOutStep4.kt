/*
 * Logs out the home fragment held by the setup and ignores the message it receives.
 */
package app.home.action

import com.fendelix.mainuser.HomeUiF

class HomeLogOutStep4(private val owner: HomeUiSetup) {
    suspend operator fun invoke(msg: String?) {
        HomeUiF.logout(owner.homeUi)
    }
}
