package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.OpenCardPersonInfoUIF

/** Code-101 message of the person step's SIM stock check: clears loading and toasts it. */
class PersonInfoSimCallback(private val owner: OpenCardPersonInfoUIF.PostInfoBlock) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        owner.host.loadRemoveAll()
        AppUtils.showToast(msg)
    }
}
