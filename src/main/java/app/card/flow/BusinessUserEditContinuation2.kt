/*
 * Passes the pending string to the owner's loadNoData, with 0 as the first argument.
 */
package app.card.flow

fun BusinessUserEditContinuation2(presenter: BusinessUserEditHolder, pendingValue: String) {
    presenter.owner.loadNoData(0, pendingValue)
}
