/*
 * Forwards the message to owner.outer.loadNoData, with 0 as the first argument.
 */
package app.card.flow

suspend fun BusinessListNoDataHandler.invoke(msg: String) {
    owner.outer.loadNoData(0, msg)
}
