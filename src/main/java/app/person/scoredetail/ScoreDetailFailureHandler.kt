/*
 * Reacts to a thrown failure by page: after page one it lowers page, resets the list and toasts
 * the message, while on page one it calls loadRemoveAll and then loadError.
 */
package app.person.scoredetail

import app.util.toast
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.person.R

class ScoreDetailFailureHandler(
    private val owner: GartaVelSearchChildRequest
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(t: Throwable) {
        val uif=owner.uif
        if (uif.page!=1){
            // step back so the failed page is requested again
            uif.page--
            uif.view?.findViewById<MyRecyclerView>(R.id.recycler_view)?.reset()
            t.message.toast()
        }else{
            uif.loadRemoveAll()
            uif.loadError(t.message)
        }
    }
}
