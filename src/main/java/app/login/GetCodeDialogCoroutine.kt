package app.login

import q.v.s_2

class GetCodeDialogCoroutine(private val self: RegisterCodeRequestContext) :
    suspend (String) -> Unit {
    /**
     * Like GetCodeResultCoroutine, but shows the message through s_2.A0 on the activity.
     */
    override suspend fun invoke(message: String) {
        self.owner.loadRemoveAll()
        s_2.A0(self.owner._mActivity, message)
    }
}
