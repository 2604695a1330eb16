/*
 * Ends the loading state by calling loading(false) on owner.loader.
 */
package app.card.flow

suspend fun ChangeInfoNextLoadingDone.invoke() {
    owner.loader.loading(false)
}
