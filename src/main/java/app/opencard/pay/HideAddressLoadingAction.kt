/*
 * Suspend callback that turns off loading on the fragment held by its RecordAddressRequestBuilder
 * owner.
 */
package app.opencard.pay

class HideAddressLoadingAction(private val owner: RecordAddressRequestBuilder) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.fragment.loading(false)
    }

}
