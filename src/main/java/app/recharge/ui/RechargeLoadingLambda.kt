/*
 * When invoked, shows the owning request's UI loader, without a cancel option.
 */
package app.recharge.ui

internal class RechargeLoadingLambda(private val owner: RequestRechargeLambda) {
    suspend operator fun invoke() {
        owner.ui.loading(false)
    }
}
