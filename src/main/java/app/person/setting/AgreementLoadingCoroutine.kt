/*
 * When run, calls loading(false) on the owner's ui; it takes no input.
 */
package app.person.setting

class AgreementLoadingCoroutine(
    private val owner: AgreementRequestBlock
) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.ui.loading(false)
    }
}
