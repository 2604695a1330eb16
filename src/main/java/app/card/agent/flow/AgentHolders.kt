package app.card.agent.flow

import app.loader.LoadStateListener
import com.fendelix.common.bean.TypeB
import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.OpenCardMainAgentUIF
import com.fendelix.open.card.agent.OpenCardSIMCardMainUIF
import com.fendelix.open.card.agent.OpenCardSIMCardUIF
import me.yokeyword.fragmentation.SupportFragment

/**
 * An agent business step that loads its record (getBusiness): the step implements it itself, as
 * the page that shows the loading ([fragment]) and the form ([uif]) of record [businessId].
 */
interface BusinessEditCallback {
    val businessId: String
    val fragment: LoadStateListener
    val uif: OpenCardBusinessUserUIF
}

/**
 * An agent business step's post (postBusiness) of record [holder]: the step ([outer]) moves to the
 * success page of its wizard ([agentView]) when it is done.
 */
class BusinessAgentCallback(val outer: OpenCardBusinessUserUIF, val agentView: OpenCardMainAgentUIF, val holder: String)

/** The agent change-card step's post: the step ([fragment]) and its wizard ([loader]). */
class ChangeCardNextCallback(val fragment: SupportFragment, val loader: LoadStateListener)

/**
 * One page request of the agent's SIM stock list (getSimCardList): the form values sent
 * ([params]: act, page, status) and the list page ([uif]) whose rows, page and adapter the handlers
 * update.
 */
class GartaVelSearchChildRequest(val params: Map<String, String>, val uif: OpenCardSIMCardUIF)

/** The status filter of the SIM stock page ([uif]): the statuses in spinner order ([list]). */
class SimCardAddLambda(val uif: OpenCardSIMCardMainUIF, val list: List<TypeB>)
