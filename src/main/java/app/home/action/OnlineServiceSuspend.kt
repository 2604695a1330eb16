/*
 * Calls loading(false) on the holder's home child UI.
 */
package app.home.action

class OnlineServiceSuspend(private val holder: HomeChildServiceBuilder) {
    suspend operator fun invoke() {
        holder.homeChildUi.loading(false)
    }
}
