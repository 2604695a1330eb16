/*
 * Ends the loading state by calling loading(false) on page.view.
 */
package app.card.flow

suspend fun PersonNumRequestDone.invoke() {
    page.view.loading(false)
}
