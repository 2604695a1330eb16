/*
 * Clears loading views, then shows the message through showToast on the host activity; the cast
 * throws unless the activity is a SupportActivity.
 */
package app.person.scoredetail

import app.util.showToast as showMessage
import me.yokeyword.fragmentation.SupportActivity

class ScoreDetailToastHandler(
    private val owner: GartaVelSearchChildRequest
) : suspend (String) -> Unit {

    override suspend fun invoke(value: String) {
        owner.uif.loadRemoveAll()
        (owner.uif.activity as SupportActivity).showMessage(value)
    }
}
