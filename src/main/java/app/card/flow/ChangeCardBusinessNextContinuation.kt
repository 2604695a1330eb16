/*
 * Clears the holder's loading UI, then asks the owner to show submit success with nextArgument.
 */
package app.card.flow

import com.fenmerix.network.model.BaseBean

internal fun runChangeCardBusinessNext(parent: ChangeInfoBusinessHolder, value: BaseBean<*>) {
    with(parent) {
        loadingUi.loadRemoveAll()
        owner.showSubmitSuccess(loadingUi, nextArgument)
    }
}
