/*
 * Calls loading(false) on transferUi and takes only the presenter, with no pending value.
 */
package app.card.flow

fun TransferBusinessOperatorContinuation(presenter: TransferBusinessPresenter) {
    presenter.transferUi.loading(false)
}
