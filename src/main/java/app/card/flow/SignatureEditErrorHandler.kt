/*
 * On failure, removes all loading views and toasts the error message.
 */
package app.card.flow

import app.util.toast

class SignatureEditErrorHandler(private val parent: CardSignatureSetup) {

    fun handle(error: Throwable) {
        parent.uif.loadRemoveAll()
        error.message.toast()
    }
}
