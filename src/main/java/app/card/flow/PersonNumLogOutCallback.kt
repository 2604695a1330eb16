package app.card.flow

/**
 * Start of the SIM-deletion request (postDelSimCard): shows the page's loading indicator.
 */
class PersonNumLogOutCallback(private val owner: PersonNumRequestBuilder) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.ui.loading(true)
    }
}
