package app.card.flow

import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.OpenCardMainAgentUIF

/**
 * The post (postBusiness) of record [info] by a business step ([uif]); its wizard ([loader])
 * carries the loading and the success page.
 */
class NextStepHolder(val uif: OpenCardBusinessUserUIF, val loader: OpenCardMainAgentUIF, val info: String) {
    val outer: OpenCardBusinessUserUIF get() = uif
    val fragment: OpenCardBusinessUserUIF get() = uif
    val owner: OpenCardBusinessUserUIF get() = uif
    val page: OpenCardMainAgentUIF get() = loader
    val ui: OpenCardMainAgentUIF get() = loader
    val target: OpenCardMainAgentUIF get() = loader
    val item: OpenCardMainAgentUIF get() = loader
}
