/*
 * Turns off the loading indicator on the host's homeUi.
 */
package app.home.action

class LogOutLoadingStopper(private val host: HomeUiSetup) {

    fun stop() {
        host.homeUi.loading(false)
    }
}
