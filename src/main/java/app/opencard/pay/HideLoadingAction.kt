/*
 * Suspend callback that turns off loading on the fragment held by its PayUrlRequestBuilder owner.
 */
package app.opencard.pay

class HideLoadingAction(private val owner: PayUrlRequestBuilder) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.fragment.loading(false)
    }

}
