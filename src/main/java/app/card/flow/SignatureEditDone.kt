/*
 * Ends the signature step by calling loading(false) on the holder's uif.
 */
package app.card.flow

class SignatureEditDone(private val p: CardSignatureSetup) {
    suspend operator fun invoke() {
        p.uif.loading(false)
    }
}
