package app.person.request.record

import q.v.s_2

/**
 * Same as the error step, but routed through s_2.I3.
 */
internal class ConsumeRecordFailToastStep(private val owner: ConsumeRecordConfigurer) {

    suspend operator fun invoke(msg: String) {
        s_2.I3(
            owner.fragment._mActivity,
            msg,
        )
    }
}
