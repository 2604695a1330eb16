/*
 * Calls loading(false) on the builder's page and does nothing else.
 */
package app.opencard.pay

class GetCodeLoadingContinuation(private val page: OtherPeoplePayRequestBuilder) {
    suspend operator fun invoke() {
        page.page.loading(false)
    }
}
