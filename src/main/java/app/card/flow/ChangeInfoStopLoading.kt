/*
 * When invoked, turns off the loading indicator on the owner's ui.
 */
package app.card.flow

class ChangeInfoStopLoading(private val owner: NextStepHolder) {

    fun invoke() {
        owner.ui.loading(false)
    }
}
