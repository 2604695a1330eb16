/*
 * Called once per countdown tick with the seconds left, it locks the get-code button into a grey
 * waiting state and unlocks it at zero.
 */
package app.login

import android.widget.TextView
import com.fendelix.login.R
import com.fendelix.login.RegisterCodeUIF

class CountdownTextUpdater(private val codeScreen: RegisterCodeUIF) : Function1<Int, Unit> {
    override fun invoke(seconds: Int) {
        // The tick can arrive after the screen's view is destroyed, and requireView would then
        // throw, so the update is skipped.
        if (codeScreen.view == null) return
        codeScreen.requireView().findViewById<TextView>(R.id.register_get_code).isEnabled = false
        codeScreen.requireView().findViewById<TextView>(R.id.register_get_code).setTextColor(codeScreen._mActivity.getColor(R.color.text999))
        codeScreen.requireView().findViewById<TextView>(R.id.register_get_code).text = String.format(codeScreen.getString(R.string.code_wait, seconds))

        // For example, at 5 the button shows the wait text disabled and grey, while at 0 it is
        // re-enabled in the darker colour with the retry text.
        if (seconds == 0) {
            codeScreen.requireView().findViewById<TextView>(R.id.register_get_code).isEnabled = true
            codeScreen.requireView().findViewById<TextView>(R.id.register_get_code).text = codeScreen.getString(R.string.code_again)
            codeScreen.requireView().findViewById<TextView>(R.id.register_get_code).setTextColor(codeScreen._mActivity.getColor(R.color.text333))
        }
    }
}
