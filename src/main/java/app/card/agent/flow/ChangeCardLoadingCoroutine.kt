/*
 * Puts the change-card screen into its loading state by calling loading(false).
 */
package app.card.agent.flow

import app.card.flow.ChangeCardBusinessHolder

suspend fun ChangeCardBusinessHolder.changeCardLoadingCoroutine() {
    uif.loading(false)
}
