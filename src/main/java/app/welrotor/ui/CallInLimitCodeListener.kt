/*
 * Turns a confirmed tip dialog into a dialed incoming-call barring code. The option picks the
 * action, and fragment.limitMode picks between all calls and international calls. Each branch
 * builds its code and then hands it to callPhone, together with a new CALL_PHONE permission
 * request made from the fragment's activity.
 */
package app.welrotor.ui

import android.view.View
import app.dialog.TipDialog
import com.fendelix.mainuser.service.CallInLimitUiF
import me.yokeyword.fragmentation.SupportActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util.callPhone

/**
 * option is the bottom-sheet position passed in by CallInLimitOptionListener, while limitMode is
 * read from the fragment only when the user confirms, not when this listener is built.
 */
class CallInLimitCodeListener(
    private val fragment: CallInLimitUiF,
    private val option: Int,
) : TipDialog.Listener {

    // Dials the call barring code for the chosen option and limit mode
    override fun onConfirm(view: View) {
        var code = ""
        when (option) {
            0 -> {
                when (fragment.limitMode) {
                    0 -> {
                        code = "*35*" + "1234#"
                    }
                    1 -> {
                        code = "*351*" + "1234#"
                    }
                }
                // The cast requires the fragment to be attached to a SupportActivity at confirm
                // time, and a detached fragment or another activity type throws here.
                val activity = fragment.activity as SupportActivity
                callPhone(
                    code, activity, activity,
                    RxPermissions(activity).requestEach("android.permission.CALL_PHONE")
                )
            }
            1 -> {
                when (fragment.limitMode) {
                    0 -> {
                        code = "*#35#"
                    }
                    1 -> {
                        code = "*#351#"
                    }
                }
                val activity = fragment.activity as SupportActivity
                callPhone(
                    code, activity, activity,
                    RxPermissions(activity).requestEach("android.permission.CALL_PHONE")
                )
            }
            2 -> {
                when (fragment.limitMode) {
                    0 -> {
                        // Example: option 2 with limitMode 1 yields #351*1234#, which has the same
                        // suffix as option 0 but starts with # instead of *.
                        code = "#35*" + "1234#"
                    }
                    1 -> {
                        code = "#351*" + "1234#"
                    }
                }
                val activity = fragment.activity as SupportActivity
                callPhone(
                    code, activity, activity,
                    RxPermissions(activity).requestEach("android.permission.CALL_PHONE")
                )
            }
        }
    }

    override fun onCancel(view: View) {}
}
