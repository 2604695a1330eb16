/*
 * Removes the owner's loading views, then toasts the given failure message text.
 */
package app.person.setting

import app.util.toast

class AgreementFailureHandler(
    private val owner: AgreementRequestBlock
) : suspend (String) -> Unit {

    override suspend fun invoke(value: String) {
        owner.ui.loadRemoveAll()
        value.toast()
    }
}
