package app.card.flow

import q.v.s_2

internal class LogOutContinuation(private val owner: PersonNumHolder2) {
    operator fun invoke(it: String) {
        // The received string is passed on unchanged, together with the host activity.
        s_2.I3(owner.ui._mActivity, it)
    }
}
