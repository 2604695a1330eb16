package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.OpenCardPersonInfoUIF

/** Code-102 message of the person step's SIM stock check: clears loading and shows it in a dialog. */
class PersonInfoSimNextCallback(private val owner: OpenCardPersonInfoUIF.PostInfoBlock) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        owner.host.loadRemoveAll()
        AppUtils.showAlert(owner.host._mActivity, msg)
    }
}
