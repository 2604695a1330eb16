/*
 * Error handler for the pay-for-others request: it calls loadRemoveAll on the page, then toasts
 * the throwable's message.
 */
package app.opencard.pay

import app.util.AppUtils

class OtherPayErrorAction(private val owner: OtherPayConfigurer) : suspend (Throwable) -> Unit {

    override suspend fun invoke(t: Throwable) {
        owner.page.loadRemoveAll()
        AppUtils.showToast(t.message)
    }
}
