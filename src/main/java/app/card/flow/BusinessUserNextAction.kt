package app.card.flow

import q.v.s_2

/**
 * Works on pullUI and never clears loading, unlike the uif-based actions.
 */
class BusinessUserNextAction(private val owner: BusinessUserHolder2) {
    suspend operator fun invoke(value: String) {
        with(owner.pullUI) {
            // show the message
            s_2.I3(_mActivity, value)
        }
    }
}
