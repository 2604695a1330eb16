/*
 * Clears loading views on the owner's ui, then toasts the error message.
 */
package app.person.setting

import app.util.toast

class AgreementErrorHandler(
    private val owner: AgreementRequestBlock
) : suspend (String) -> Unit {

    override suspend fun invoke(value: String) {
        owner.ui.loadRemoveAll()
        value.toast()
    }
}
