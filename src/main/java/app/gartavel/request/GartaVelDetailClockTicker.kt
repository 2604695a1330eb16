/*
 * Advances two clock displays on each emission. Every call adds exactly one second to the shared
 * elapsed counter, whatever value arrives. It then formats that instant twice, once in the
 * detail's local zone and once in its Rome zone. Because elapsed is a Ref, the caller sees each
 * update. If ticks do not arrive once per second, the clocks drift. Unknown zone IDs fall back to
 * GMT.
 */
package app.gartavel.request

import android.widget.TextView
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelDetailB
import com.fendelix.person.gartavel.GartaVelDetailUIF
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.jvm.internal.Ref

class GartaVelDetailClockTicker(
    private val detailUif: GartaVelDetailUIF,
    private val elapsed: Ref.LongRef,
    private val detail: GartaVelDetailB
): Consumer<Long> {
    override fun accept(value: Long) {
        // The emitted value is ignored, so the clock depends only on how many ticks have happened.
        elapsed.element += 1_000L

        detailUif.requireView().findViewById<TextView>(R.id.detail_local_time).text =
            SimpleDateFormat.getTimeInstance().apply {
                timeZone = TimeZone.getTimeZone(detail.localTimeZone)
            }.format(elapsed.element)

        detailUif.requireView().findViewById<TextView>(R.id.detail_italy_time).text =
            SimpleDateFormat.getTimeInstance().apply {
                timeZone = TimeZone.getTimeZone(detail.romeTimeZone)
            }.format(elapsed.element)
    }
}
