package app.card.flow

import q.v.s_2

class PersonNumSimNumberAction(private val owner: PersonNumInfoConfigLambda) {
    suspend operator fun invoke(value: String) {
        with(owner.uif) {
            loadRemoveAll()
            // show the message
            s_2.A0(_mActivity, value)
            // Buttons come back only after loading is cleared and value passed on.
            enableRightButtons()
        }
    }
}
