/*
 * Turns off the holder page's loading state when invoked.
 */
package app.card.flow

class AgentShopListLoadingStop(private val holder: AgentShopListHolder) {
    operator fun invoke() {
        holder.uif.loading(false)
    }
}
