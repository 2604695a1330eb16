/*
 * Shows the message on the owner's activity via showToast without clearing loading views; the cast
 * throws unless it is a SupportActivity.
 */
package app.person.setting

import app.util.showToast as showMessage
import me.yokeyword.fragmentation.SupportActivity

class AgreementToastHandler(
    private val owner: AgreementRequestBlock
) : suspend (String) -> Unit {

    override suspend fun invoke(value: String) {
        (owner.ui.activity as SupportActivity).showMessage(value)
    }
}
