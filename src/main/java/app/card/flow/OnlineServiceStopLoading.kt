/*
 * When invoked, turns off the loading indicator on the owner's uif.
 */
package app.card.flow

class OnlineServiceStopLoading(private val owner: MainUifConfigBlock) {

    fun invoke() {
        owner.uif.loading(false)
    }
}
