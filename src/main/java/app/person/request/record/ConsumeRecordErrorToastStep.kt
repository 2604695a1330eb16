package app.person.request.record

import q.v.s_2

/**
 * Error and failure messages differ only in which s_2 call receives them.
 */
internal class ConsumeRecordErrorToastStep(private val owner: ConsumeRecordConfigurer) {

    suspend operator fun invoke(msg: String) {
        s_2.A0(
            owner.fragment._mActivity,
            msg,
        )
    }
}
