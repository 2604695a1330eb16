package app.card.flow

import q.v.s_2

class ActiveNextAction(private val owner: ActiveNextHolder) {

    /**
     * Loading is always cleared before value reaches s_2.C4.
     */
    suspend operator fun invoke(value: String) {
        with(owner.uif) {
            loadRemoveAll()
            // show the message
            s_2.C4(value)
        }
    }
}
