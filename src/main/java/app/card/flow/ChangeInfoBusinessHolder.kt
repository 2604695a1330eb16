package app.card.flow

import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.OpenCardMainAgentUIF

/**
 * One request of a business step ([page]: change card, change info, transfer): loading the record
 * it edits ([businessId]) or posting record [nextArgument]. The handlers reach the step as uif,
 * owner, outer, fragment or host, and its wizard, whose loading covers a post, as ui, loader or
 * loadingUi.
 */
class ChangeInfoBusinessHolder(val page: OpenCardBusinessUserUIF, val nextArgument: String = "") {
    val uif: OpenCardBusinessUserUIF get() = page
    val owner: OpenCardBusinessUserUIF get() = page
    val outer: OpenCardBusinessUserUIF get() = page
    val fragment: OpenCardBusinessUserUIF get() = page
    val host: OpenCardBusinessUserUIF get() = page
    val ui: OpenCardMainAgentUIF get() = page.parentFragment as OpenCardMainAgentUIF
    val loader: OpenCardMainAgentUIF get() = ui
    val loadingUi: OpenCardMainAgentUIF get() = ui
    val businessId: String get() = page.arguments?.getString("id").orEmpty()

    /** The record a loaded change-info record moves to the call-out form with. */
    val target: String? get() = businessId
}
