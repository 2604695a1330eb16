package app.card.flow

import com.fenmerix.network.model.BaseBean
import com.google.gson.JsonObject

/**
 * The response is never read; loading is cleared, then submitTransfer always runs.
 */
suspend fun transferNextCoroutine2(x: NextStepHolder, it: BaseBean<JsonObject>) {
    x.loader.loadRemoveAll()
    x.owner.submitTransfer(x.loader, x.info)
}
