package app.card.flow

import q.v.s_2

class ChangeInfoNextAction(private val owner: NextStepHolder) {

    /**
     * Unlike the other actions, loading state is left untouched here.
     */
    suspend operator fun invoke(value: String) {
        owner.uif.run {
            // show the message
            s_2.I3(_mActivity, value)
        }
    }
}
