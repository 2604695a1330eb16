package app.card.flow

import com.fendelix.open.card.ChangeCardBusinessUIF

/** Start of the change-card step's record load: shows the step's loading. */
class ChangeCardEditResume(private val uif: ChangeCardBusinessUIF) : suspend () -> Unit {
    override suspend fun invoke() {
        uif.loading(true)
    }
}
