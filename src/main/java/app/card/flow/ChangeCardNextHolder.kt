package app.card.flow

import com.fendelix.open.card.OpenCardMainAgentUIF
import me.yokeyword.fragmentation.SupportFragment

/** The change-card step's post: the step ([outer]) and its wizard ([loader]). */
class ChangeCardNextHolder(val outer: SupportFragment, val loader: OpenCardMainAgentUIF)
