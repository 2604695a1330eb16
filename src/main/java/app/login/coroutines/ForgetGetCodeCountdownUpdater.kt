/*
 * Updates the get-code button on each countdown tick with the remaining count t, keeping it
 * disabled and grey while the wait text is shown.
 */
package app.login.coroutines

import android.widget.TextView
import com.fendelix.login.R
import com.fendelix.login.user.LoginUserUiF

class ForgetGetCodeCountdownUpdater(private val fragment: LoginUserUiF) : (Int) -> Unit {
    override fun invoke(t: Int) {
        val f = fragment
        f.requireView().findViewById<TextView>(R.id.forget_get_code)!!.apply {
            isEnabled = false
            setTextColor(f._mActivity.getColor(R.color.text999))
            text = String.format(f.getString(R.string.code_wait, t))
        }
        // At zero the wait text just set is overwritten, so the button ends up enabled and darker,
        // showing the retry text.
        if (t == 0) {
            f.requireView().findViewById<TextView>(R.id.forget_get_code)!!.apply {
                isEnabled = true
                text = f.getString(R.string.code_again)
                setTextColor(f._mActivity.getColor(R.color.text333))
            }
        }
    }
}
