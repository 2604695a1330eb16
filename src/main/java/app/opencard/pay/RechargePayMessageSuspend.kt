/*
 * Clears the recharge page's loader, then toasts the given message, which may be null.
 */
package app.opencard.pay

import app.util.AppUtils

class RechargePayMessageSuspend(private val host: RechargeCardPayBuilder) {
    suspend operator fun invoke(response: String?) {
        host.uif.loadRemoveAll()
        AppUtils.showToast(response)
    }
}
