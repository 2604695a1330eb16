package app.card.flow

import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.OpenCardMainAgentUIF

/**
 * The package list (getBusinessTypeList) of the business step [uif] of the new-card wizard: the
 * handlers reach the step as uif, fragment or outer.
 */
class BusinessUserHolder(val uif: OpenCardBusinessUserUIF) {
    val fragment: OpenCardBusinessUserUIF get() = uif
    val outer: OpenCardBusinessUserUIF get() = uif
}

/** Start of the package list (BusinessListLoadingLambda): the step that shows the loading. */
class FragmentRequestHolder(val outer: OpenCardBusinessUserUIF)

/** Code-101 message of the package list (BusinessListNoDataHandler.invoke). */
class BusinessListNoDataHandler(val owner: BusinessUserHolder)

/**
 * The load (getBusiness) of record [businessId] by the business step [uif], which the handlers
 * reach as uif, outer, owner or fragment.
 */
class BusinessUserEditHolder(val uif: OpenCardBusinessUserUIF, val businessId: String) {
    val outer: OpenCardBusinessUserUIF get() = uif
    val owner: OpenCardBusinessUserUIF get() = uif
    val fragment: OpenCardBusinessUserUIF get() = uif
}

/**
 * The post (postBusiness) of the business step [uif] (also reached as pullUI); its wizard
 * ([loader]) carries the loading of the post.
 */
class BusinessUserHolder2(val uif: OpenCardBusinessUserUIF) {
    val pullUI: OpenCardBusinessUserUIF get() = uif
    val loader: OpenCardMainAgentUIF get() = uif.parentFragment as OpenCardMainAgentUIF
}
