package app.card.flow

import com.fendelix.open.card.ChangeCardBusinessUIF

/** Code-102 message of the change-card step's record load: shown as the step's no-data state. */
class ChangeCardEditMessageSuspend(private val uif: ChangeCardBusinessUIF) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        uif.loadNoData(0, msg)
    }
}
