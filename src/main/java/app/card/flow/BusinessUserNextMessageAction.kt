package app.card.flow

import q.v.s_2

class BusinessUserNextMessageAction(private val owner: BusinessUserHolder2) {

    /**
     * Same owner type as BusinessUserNextAction, but clears loading on uif first.
     */
    suspend operator fun invoke(value: String) {
        with(owner.uif) {
            loadRemoveAll()
            // show the message
            s_2.C4(value)
        }
    }
}
