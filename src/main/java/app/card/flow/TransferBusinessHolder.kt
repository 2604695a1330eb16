package app.card.flow

import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.OpenCardMainAgentUIF

/** The agent transfer step's post of record [businessId]: the step ([uif]) and its wizard ([loader]). */
class TransferBusinessHolder(val uif: OpenCardBusinessUserUIF, val loader: OpenCardMainAgentUIF, val businessId: String)
