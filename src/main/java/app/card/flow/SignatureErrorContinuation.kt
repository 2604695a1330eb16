package app.card.flow

import com.fendelix.open.card.OpenCardSignatureUIF
import q.v.s_2

internal class SignatureErrorContinuation(private val owner: SignatureHolder2) {
    operator fun invoke(throwable: Throwable) {
        // The parent's loading state is cleared before the error message is shown.
        OpenCardSignatureUIF.requireParent(owner.uif).loadRemoveAll()
        s_2.C4(throwable.message)
    }
}
