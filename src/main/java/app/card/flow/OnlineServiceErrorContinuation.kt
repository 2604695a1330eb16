/*
 * Error callback that clears the owner's UIF with loadRemoveAll and toasts the throwable's
 * message, which may be null.
 */
package app.card.flow

import app.util.AppUtils

class OnlineServiceErrorContinuation(val owner: MainUifConfigBlock)
 : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        this.owner.uif.loadRemoveAll()
        AppUtils.showToast(throwable.message)
    }
}
