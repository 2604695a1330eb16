package app.card.flow

import app.loader.LoadStateListener
import com.fendelix.open.card.OpenCardMainAgentUIF
import com.fendelix.open.card.OpenCardPersonInfoUIF

/**
 * The person step's submit (postInfo): the step ([fragment], which keeps the record id) and its
 * wizard ([holder]), whose loading the handlers clear.
 */
class PersonInfoNextHolder(val fragment: OpenCardPersonInfoUIF) {
    val holder: OpenCardMainAgentUIF get() = fragment.parentFragment as OpenCardMainAgentUIF
    val loader: LoadStateListener get() = holder
    val item: LoadStateListener get() = holder
    val owner: LoadStateListener get() = holder
    val outer: OpenCardPersonInfoUIF get() = fragment
}
