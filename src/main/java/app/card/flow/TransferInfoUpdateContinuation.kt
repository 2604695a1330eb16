package app.card.flow

import q.v.s_2

internal class TransferInfoUpdateContinuation(private val owner: TransferInfoHolder2) {
    operator fun invoke(msg: String) {
        // The loading state is cleared first, then the message is shown whatever it contains.
        owner.activity.loadRemoveAll()
        s_2.C4(msg)
    }
}
