/*
 * When invoked, calls loading(false) on the owner's screen and takes no argument.
 */
package app.card.flow

class PersonNumCountryDoneCallback(
    private val owner: PersonNumInfoInitializer,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.screen.loading(false)
    }
}
