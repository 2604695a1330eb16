/*
 * Receives each countdown tick, writes the remaining count into the home_start text through the
 * introduce_start string, and navigates onward when the count reaches zero.
 */
package app.home.action

import android.widget.TextView
import com.fendelix.mainuser.HomeIntroduceUIF
import com.fendelix.mainuser.R

class IntroduceCountdownListener(
    private val introUi: HomeIntroduceUIF,
) : ((Int) -> Unit) {
    override fun invoke(it: Int) {
        val startView = introUi.requireView().findViewById<TextView>(R.id.home_start)
        val title = introUi.getString(R.string.introduce_start, it)
        startView.text = String.format(title)
        if (it == 0) {
            HomeIntroduceUIF.navigateAfterIntro(introUi)
        }
    }
}
