/*
 * Takes an error message and branches on the page: past page one it calls setNoMore(true) on the
 * list, and on page one it passes the message to loadNoData instead.
 */
package app.person.scoredetail

import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R

class ScoreDetailErrorHandler(
    private val owner: GartaVelSearchChildRequest
) : suspend (String) -> Unit {

    override suspend fun invoke(value: String) {
        val uif=owner.uif
        if (uif.page!=1){
            uif.requireView().findViewById<MyRecyclerView>(R.id.recycler_view).setNoMore(true)
        }else{
            uif.loadNoData(0, value)
        }
    }
}
