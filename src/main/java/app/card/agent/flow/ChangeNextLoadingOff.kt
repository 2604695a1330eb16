/*
 * Returns a callback that switches the given load view's loading indicator off.
 */
package app.card.agent.flow

fun changeNextLoadingOffLambda(
    loadView: app.loader.LoadStateListener,
): suspend () -> Unit = {
    loadView.loading(false)
}
