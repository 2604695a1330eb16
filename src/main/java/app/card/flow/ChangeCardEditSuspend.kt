package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.ChangeCardBusinessUIF

/** Code-101 message of the change-card step's record load: clears loading and toasts it. */
class ChangeCardEditSuspend(private val uif: ChangeCardBusinessUIF) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        uif.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
