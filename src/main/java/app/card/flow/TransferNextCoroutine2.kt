package app.card.flow

import com.fenmerix.network.model.BaseBean

/**
 * The response is never read; loading is cleared, then showSubmitSuccess always runs.
 */
suspend fun transferNextCoroutine2(x: NextStepHolder, it: BaseBean<com.google.gson.JsonObject>) {
    x.loader.loadRemoveAll()
    x.owner.showSubmitSuccess(x.loader, x.info)
}
