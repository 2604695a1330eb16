/*
 * Configures an ItemSelectedListener by registering a SimCardItemSelectListener that wraps a
 * SimCardAddLambda built from this screen and the TypeB list.
 */
package app.card.agent.flow

import app.select.ItemSelectedListener
import com.fendelix.common.bean.TypeB
import com.fendelix.open.card.agent.OpenCardSIMCardMainUIF

fun OpenCardSIMCardMainUIF.simCardAddLambda(
    list: List<TypeB>,
): ItemSelectedListener.() -> Unit = {
    setCallback(SimCardItemSelectListener(SimCardAddLambda(this@simCardAddLambda, list)))
}
