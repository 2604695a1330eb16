/*
 * Shows the screen's no-data state with the given message and code 0.
 */
package app.card.agent.flow

import app.card.flow.ChangeCardBusinessHolder

suspend fun ChangeCardBusinessHolder.changeCardNoDataCoroutine(value: String) {
    uif.loadNoData(0, value)
}
