/*
 * Handles the call-waiting bottom sheet. Each row rewrites the title, content and button text of
 * the fragment's callDialog. Each row also installs an anonymous TipDialog.Listener that dials a
 * fixed code on confirm: *43# to open, *#43# to query and #43# to cancel. Unlike the barring and
 * forwarding listeners, this one dismisses the sheet after the dialog is configured, just before
 * showTip.
 */
package app.welrotor.ui

import android.view.View
import app.dialog.BottomDialog
import app.dialog.TipDialog
import com.fendelix.mainuser.R
import com.fendelix.mainuser.service.BasisServiceUiF
import me.yokeyword.fragmentation.SupportActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util.callPhone

class ServiceOptionListener(private val fragment: BasisServiceUiF) : BottomDialog.Callback {
    /**
     * The labels are set on waitDialog in the order that ties positions 0, 1 and 2 to open, search
     * and cancel.
     */
    override fun onViewBound(view: View) {
        fragment.waitDialog.setButtonTexts(
            fragment.getString(R.string.service_open),
            fragment.getString(R.string.service_search),
            fragment.getString(R.string.dialog_cancel)
        )
    }

    // position: 0 open, 1 query, 2 cancel
    override fun onItemClick(view: View, position: Int) {
        when (position) {
            0 -> {
                // Inside apply, configure and listener refer to callDialog, while
                // fragment.getString still resolves through the captured fragment.
                fragment.callDialog.apply {
                    configure(
                        title = fragment.getString(R.string.basis_call_wait),
                        content = fragment.getString(R.string.service_open_wait_tip),
                        balance = fragment.getString(R.string.service_open)
                    )
                    listener = object : TipDialog.Listener {
                        override fun onConfirm(view: View) {
                            // The activity is looked up when the user confirms, not when the row
                            // is clicked, so the fragment must still be attached to a
                            // SupportActivity at that point.
                            val activity = fragment.activity as SupportActivity
                            callPhone(
                                "*43#", activity, activity,
                                RxPermissions(activity).requestEach("android.permission.CALL_PHONE")
                            )
                        }

                        override fun onCancel(view: View) {}
                    }
                }
            }
            1 -> {
                fragment.callDialog.apply {
                    configure(
                        title = fragment.getString(R.string.basis_call_wait),
                        content = fragment.getString(R.string.service_search_tip),
                        balance = fragment.getString(R.string.service_search)
                    )
                    listener = object : TipDialog.Listener {
                        override fun onConfirm(view: View) {
                            val activity = fragment.activity as SupportActivity
                            callPhone(
                                "*#43#", activity, activity,
                                RxPermissions(activity).requestEach("android.permission.CALL_PHONE")
                            )
                        }

                        override fun onCancel(view: View) {}
                    }
                }
            }
            2 -> {
                // Cancel omits balance, as the other listeners do, so the confirm label is
                // whatever configure uses by default.
                fragment.callDialog.apply {
                    configure(
                        title = fragment.getString(R.string.basis_call_wait),
                        content = fragment.getString(R.string.service_cancel_tip)
                    )
                    listener = object : TipDialog.Listener {
                        override fun onConfirm(view: View) {
                            val activity = fragment.activity as SupportActivity
                            callPhone(
                                "#43#", activity, activity,
                                RxPermissions(activity).requestEach("android.permission.CALL_PHONE")
                            )
                        }

                        override fun onCancel(view: View) {}
                    }
                }
            }
        }
        // Dismissing only after configure means the text and listener of callDialog are already in
        // place when showTip opens it.
        fragment.waitDialog.dismiss()
        fragment.callDialog.showTip(fragment.childFragmentManager)
    }
}
