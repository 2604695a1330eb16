/*
 * Countdown tick handler for the forget_get_code view. Each tick disables the view, colours it
 * text999 and shows code_wait with the seconds left. The tick with 0 re-enables it and replaces
 * that text with code_again in text333.
 */
package app.login.coroutines

import android.widget.TextView
import com.fendelix.login.R
import com.fendelix.login.user.ForgetPWDUserUiF

/**
 * 验证码数字变化的监听
 */
class ForgetCodeCountdownListener(private val ui: ForgetPWDUserUiF) : (Int) -> Unit {
    /**
     * Every line calls requireView, which throws if the page currently has no view.
     */
    override fun invoke(sec: Int) {
        ui.requireView().findViewById<TextView>(R.id.forget_get_code).isEnabled = false
        ui.requireView().findViewById<TextView>(R.id.forget_get_code).setTextColor(ui._mActivity.getColor(R.color.text999))
        ui.requireView().findViewById<TextView>(R.id.forget_get_code).text = String.format(ui.getString(R.string.code_wait, sec))
        if (sec != 0) return
        ui.requireView().findViewById<TextView>(R.id.forget_get_code).isEnabled = true
        ui.requireView().findViewById<TextView>(R.id.forget_get_code).setText(ui.getString(R.string.code_again))
        ui.requireView().findViewById<TextView>(R.id.forget_get_code).setTextColor(ui._mActivity.getColor(R.color.text333))
    }
}
