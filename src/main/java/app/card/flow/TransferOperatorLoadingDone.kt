/*
 * Ends the loading state by calling loading(false) on page.screen.
 */
package app.card.flow

suspend fun TransferOperatorLoadingDone.invoke() {
    page.screen.loading(false)
}
