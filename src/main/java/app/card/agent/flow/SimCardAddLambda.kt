package app.card.agent.flow

import app.select.ItemSelectedData
import com.fendelix.open.card.agent.OpenCardSIMCardMainUIF

/**
 * Returns a receiver lambda that registers a selection listener built over the list.
 */
fun OpenCardSIMCardMainUIF.simCardAddLambda(
    list: ArrayList<String>,
): ItemSelectedData.() -> Unit = {
    setCallback(simCardItemSelectListener(list))
}
