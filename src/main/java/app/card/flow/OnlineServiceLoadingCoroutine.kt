/*
 * Passes false to loading on the agent init holder's page.
 */
package app.card.flow

suspend fun onlineServiceLoadingCoroutine(x: OpenCardMainAgentInit) {
    x.page.loading(false)
}
