/*
 * Calls loadRemoveAll on the person-info page, then has the page restore its saved data.
 */
package app.card.flow

import com.fendelix.open.card.OpenCardPersonInfoUIF

internal class OpenCardPersonInfoRefreshAction(private val p: CardPersonInfoBind) {
    suspend operator fun invoke(msg:String) {
        p.uif.loadRemoveAll()
        p.uif.restoreSavedData()
    }
}
