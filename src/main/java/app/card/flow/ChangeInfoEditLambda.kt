/*
 * Passes 0 and the received message to the outer screen's loadNoData.
 */
package app.card.flow

class ChangeInfoEditLambda(private val owner: ChangeInfoBusinessHolder) {
    suspend operator fun invoke(value: String) {
        owner.outer.loadNoData(0, value)
    }
}
