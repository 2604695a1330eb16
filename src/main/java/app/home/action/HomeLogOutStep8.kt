/*
 * Error handler that logs out the home fragment whatever the throwable, whose message is not used.
 */
package app.home.action

import com.fendelix.mainuser.HomeUiF

class HomeLogOutStep8(private val owner: HomeUiSetup) {
    suspend operator fun invoke(err: Throwable) {
        HomeUiF.logout(owner.homeUi)
    }
}
