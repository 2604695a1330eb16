/*
 * Start callback for the recharge payment, which calls the page's loading with false.
 */
package app.opencard.pay

class RechargePayLoadingSuspend(private val host: RechargeCardPayBuilder) {
    suspend operator fun invoke() {
        host.uif.loading(false)
    }
}
