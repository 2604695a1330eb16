/*
 * Handles the open, query and cancel choices of the incoming-call barring bottom sheet. A choice
 * dismisses the sheet and fills the fragment's shared callDialog with text picked by position and
 * fragment.limitMode. It then installs a CallInLimitCodeListener for that position and shows the
 * dialog in the child fragment manager. That listener reuses the same position number to pick the
 * code to dial, so the button order set in onViewBound must match the listener's option numbering.
 */
package app.welrotor.ui

import android.view.View
import app.dialog.BottomDialog
import com.fendelix.mainuser.R
import com.fendelix.mainuser.service.CallInLimitUiF

class CallInLimitOptionListener(private val fragment: CallInLimitUiF) : BottomDialog.Callback {

    /**
     * The three labels go to waitDialog in the same order as the positions handled in onItemClick,
     * so reordering them changes which code each button dials.
     */
    override fun onViewBound(view: View) {
        fragment.waitDialog.setButtonTexts(
            fragment.getString(R.string.service_open),
            fragment.getString(R.string.service_search),
            fragment.getString(R.string.dialog_cancel)
        )
    }

    // position: 0 open, 1 query, 2 cancel; limitMode: 0 all incoming calls, 1 international
    override fun onItemClick(view: View, position: Int) {
        // The sheet is closed first, and callDialog is then reconfigured and shown once the
        // branches below have run.
        fragment.waitDialog.dismiss()
        when (position) {
            0 -> {
                // limitMode is read at click time, and only its content string differs between
                // modes, while the title is service_in_limit in every case.
                when (fragment.limitMode) {
                    0 -> {
                        fragment.callDialog.configure(
                            title = fragment.getString(R.string.service_in_limit),
                            content = fragment.getString(R.string.service_in_limit_tip),
                            balance = fragment.getString(R.string.service_open)
                        )
                    }
                    1 -> {
                        fragment.callDialog.configure(
                            title = fragment.getString(R.string.service_in_limit),
                            content = fragment.getString(R.string.service_inter_in_limit_tip),
                            balance = fragment.getString(R.string.service_open)
                        )
                    }
                }
            }
            1 -> {
                when (fragment.limitMode) {
                    0 -> {
                        fragment.callDialog.configure(
                            title = fragment.getString(R.string.service_in_limit),
                            content = fragment.getString(R.string.service_search_in_limit_tip),
                            balance = fragment.getString(R.string.service_search)
                        )
                    }
                    1 -> {
                        fragment.callDialog.configure(
                            title = fragment.getString(R.string.service_in_limit),
                            content = fragment.getString(R.string.service_search_inter_in_limit),
                            balance = fragment.getString(R.string.service_search)
                        )
                    }
                }
            }
            // The cancel row passes only title and content, which leaves balance to whatever
            // configure uses when it is omitted.
            2 -> {
                when (fragment.limitMode) {
                    0 -> {
                        fragment.callDialog.configure(
                            title = fragment.getString(R.string.service_in_limit),
                            content = fragment.getString(R.string.service_cancel_in_limit)
                        )
                    }
                    1 -> {
                        fragment.callDialog.configure(
                            title = fragment.getString(R.string.service_in_limit),
                            content = fragment.getString(R.string.service_cancel_inter_in_limit)
                        )
                    }
                }
            }
        }
        // The listener is set after configure and before showTip on every click. It replaces any
        // listener from an earlier choice, so a confirm dials for this position.
        fragment.callDialog.listener = CallInLimitCodeListener(fragment, position)
        fragment.callDialog.showTip(fragment.childFragmentManager)
    }
}
