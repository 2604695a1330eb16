/*
 * Dials the call-forwarding code for the option chosen in the bottom sheet and the forwarding case
 * held in fragment.selectedIndex. Option 0 builds a template with a %s slot and fills it with the
 * number typed into the fragment's tipDialog. It dials only if AppUtils.isPhoneNumber accepts that
 * text. Options 1 and 2 dial a fixed code. All dialing goes through callPhone with a CALL_PHONE
 * permission request built from the fragment's activity.
 */
package app.welrotor.ui

import android.view.View
import app.dialog.TipDialog
import app.util.AppUtils
import com.fendelix.mainuser.service.CallMoveUiF
import me.yokeyword.fragmentation.SupportActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util.callPhone

class CallMoveCodeListener(private val fragment: CallMoveUiF, private val option: Int) : TipDialog.Listener {
    override fun onConfirm(view: View) {
        var code = ""
        when (option) {
            0 -> {
                // "%s" is replaced by the number typed into the dialog
                when (fragment.selectedIndex) {
                    0 -> {
                        code = "**21*%s#"
                    }
                    1 -> {
                        code = "**61*%s#"
                    }
                    2 -> {
                        code = "**62*%s#"
                    }
                    3 -> {
                        code = "**67*%s#"
                    }
                }
                // input may be null, in which case input?.text.toString() yields the text "null",
                // and that text goes through the same phone-number check.
                val input = fragment.tipDialog.input
                val number = input?.text.toString()
                // If the text is rejected, the confirm ends with nothing dialed. Example:
                // selectedIndex 3 with accepted text T gives **67*T#.
                if (AppUtils.isPhoneNumber(number)) {
                    val activity = fragment.activity as SupportActivity
                    val phone = code.replace("%s", number)
                    callPhone(
                        phone, activity, activity,
                        RxPermissions(activity).requestEach("android.permission.CALL_PHONE")
                    )
                }
            }
            1 -> {
                // Query codes carry no number, and selectedIndex only picks the service digits, so
                // for example 1 gives *#61#.
                when (fragment.selectedIndex) {
                    0 -> {
                        code = "*#21#"
                    }
                    1 -> {
                        code = "*#61#"
                    }
                    2 -> {
                        code = "*#62#"
                    }
                    3 -> {
                        code = "*#67#"
                    }
                }
                val activity = fragment.activity as SupportActivity
                callPhone(
                    code, activity, activity,
                    RxPermissions(activity).requestEach("android.permission.CALL_PHONE")
                )
            }
            2 -> {
                // Cancel codes use the ## prefix with the same four service numbers as options 0
                // and 1.
                when (fragment.selectedIndex) {
                    0 -> {
                        code = "##21#"
                    }
                    1 -> {
                        code = "##61#"
                    }
                    2 -> {
                        code = "##62#"
                    }
                    3 -> {
                        code = "##67#"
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
