package app.login

import q.v.s_2

class GetCodeToastCoroutine(private val self: RegisterCodeRequestContext) :
    suspend (String) -> Unit {
    /**
     * Unlike the other handlers here, this one leaves loading views in place.
     */
    override suspend fun invoke(message: String) {
        s_2.I3(self.owner._mActivity, message)
    }
}
