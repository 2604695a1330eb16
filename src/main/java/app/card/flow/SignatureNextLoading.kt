/*
 * Turns off loading on the signature page's parent, not on the page itself.
 */
package app.card.flow

import com.fendelix.open.card.OpenCardSignatureUIF

class SignatureNextLoading(private val owner: SignatureHolder2) {
    operator fun invoke() {
        owner.uif.parentUIF.loading(false)
    }
}
