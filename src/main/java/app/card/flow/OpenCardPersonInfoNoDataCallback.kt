/*
 * Puts the message into the page's no-data state, with 0 as the first argument.
 */
package app.card.flow

internal class OpenCardPersonInfoNoDataCallback(private val p: CardPersonInfoSetup) {
    suspend operator fun invoke(msg: String) {
        p.uif.loadNoData(0, msg)
    }
}
