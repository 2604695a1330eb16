package app.card.flow

import q.v.s_2

class TransferOperatorErrorAction(private val owner: TransferBusinessPresenter) {
    suspend operator fun invoke(value: Throwable) {
        // Uses transferUi; a null Throwable message is passed through unchanged.
        with(owner.transferUi) {
            //获取失败
            loadRemoveAll()
            // show the error message
            s_2.C4(value.message)
        }
    }
}
