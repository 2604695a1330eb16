/*
 * Start callback that calls the page's loading with false.
 */
package app.opencard.pay

class OtherPeoplePayLoadingSuspend(private val host: OtherPayConfigurer) {
    suspend operator fun invoke() {
        host.page.loading(false)
    }
}
