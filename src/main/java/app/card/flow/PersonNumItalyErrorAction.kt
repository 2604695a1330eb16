package app.card.flow

import q.v.s_2

class PersonNumItalyErrorAction(private val owner: PersonNumInfoPresenter) {
    suspend operator fun invoke(value: Throwable) {
        with(owner.uif) {
            // Loading ends first; a null Throwable message is passed on as is.
            loadRemoveAll()
            // show the error message
            s_2.C4(value.message)
        }
    }
}
