/*
 * On failure, sets the screen's loadMode to 1 and shows the error message through loadError.
 */
package app.card.flow

class PersonInfoEditErrorHandler(private val parent: CardPersonInfoSetup) {

    fun handle(error: Throwable) {
        parent.uif.loadMode = 1
        parent.uif.loadError(error.message)
    }
}
