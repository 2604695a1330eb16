/*
 * Clears the owner's loading views, then passes the message to showToast on the activity; the cast
 * throws unless it is a SupportActivity.
 */
package app.person.setting

import app.util.showToast as handleMessage
import me.yokeyword.fragmentation.SupportActivity

class AgreementWebOpenHandler(
    private val owner: AgreementRequestBlock
) : suspend (String) -> Unit {

    override suspend fun invoke(value: String) {
        owner.ui.loadRemoveAll()
        (owner.ui.activity as SupportActivity).handleMessage(value)
    }
}
