/*
 * On a string result, it calls loadRemoveAll on the owner's uif, toasts the message, then restores
 * the previously saved data.
 */
package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.OpenCardPersonInfoUIF

class PersonNumOtherInfoCallback(private val owner: CardPersonInfoBind) : suspend (String) -> Unit {
    override suspend fun invoke(msg: String) {
        owner.uif.loadRemoveAll()
        AppUtils.showToast(msg)
        owner.uif.restoreSavedData()
    }
}
