package app.card.flow

import q.v.s_2

class MainOnlineServiceAction(private val owner: MainUifConfigBlock) {

    /**
     * Ends loading first, then passes value on to s_2.C4 unchanged.
     */
    suspend operator fun invoke(value: String) {
        owner.uif.run {
            loadRemoveAll()
            // show the message
            s_2.C4(value)
        }
    }
}
