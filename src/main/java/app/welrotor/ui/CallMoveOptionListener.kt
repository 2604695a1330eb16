/*
 * Drives the call-forwarding bottom sheet. A chosen row closes the sheet and rewrites the
 * fragment's tipDialog with text for that row and forwarding case. It then attaches a
 * CallMoveCodeListener carrying the row number and shows the dialog. Only the open row passes
 * useInput = true, and the code listener reads the typed forwarding number from tipDialog.input
 * only for that row. The row number set here becomes that listener's option, so the rows and the
 * code branches must stay in the same order.
 */
package app.welrotor.ui

import android.view.View
import app.dialog.BottomDialog
import com.fendelix.mainuser.R
import com.fendelix.mainuser.service.CallMoveUiF

/**
 * Bottom-sheet callback for call forwarding. The dialog text depends on the position and on
 * fragment.selectedIndex, which has four cases.
 */
class CallMoveOptionListener(private val fragment: CallMoveUiF) : BottomDialog.Callback {
    /**
     * The three labels are set on bottomDialog in the order that matches positions 0, 1 and 2
     * handled in onItemClick.
     */
    override fun onViewBound(view: View) {
        fragment.bottomDialog.setButtonTexts(
            fragment.getString(R.string.service_open),
            fragment.getString(R.string.service_search),
            fragment.getString(R.string.dialog_cancel)
        )
    }

    // position: 0 open, 1 query, 2 cancel; moveMode: 0 all, 1 no answer, 2 unreachable, 3 busy
    override fun onItemClick(view: View, position: Int) {
        // The sheet is closed first, and tipDialog is configured and shown after the branches
        // below.
        fragment.bottomDialog.dismiss()
        when (position) {
            0 -> {
                // selectedIndex is read at click time and picks one of four content strings, while
                // the title stays basis_call_move in every case.
                when (fragment.selectedIndex) {
                    0 -> {
                        // Example: open with selectedIndex 0 shows service_call_move_all with an
                        // input. Confirming then dials **21*, followed by the typed number and #.
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_call_move_all),
                            balance = fragment.getString(R.string.service_open),
                            useInput = true
                        )
                    }
                    1 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_call_move_all_answer),
                            balance = fragment.getString(R.string.service_open),
                            useInput = true
                        )
                    }
                    2 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_call_move_unknown),
                            balance = fragment.getString(R.string.service_open),
                            useInput = true
                        )
                    }
                    // Busy is index 3, and the code listener dials it with the 67 service digits.
                    3 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_call_move_busy),
                            balance = fragment.getString(R.string.service_open),
                            useInput = true
                        )
                    }
                }
            }
            // The query row uses the search label and no input, matching the fixed *# codes that
            // CallMoveCodeListener dials for this row.
            1 -> {
                when (fragment.selectedIndex) {
                    0 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_search_call_move_all),
                            balance = fragment.getString(R.string.service_search)
                        )
                    }
                    1 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_search_no_answer),
                            balance = fragment.getString(R.string.service_search)
                        )
                    }
                    2 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_search_unknown),
                            balance = fragment.getString(R.string.service_search)
                        )
                    }
                    3 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_search_busy),
                            balance = fragment.getString(R.string.service_search)
                        )
                    }
                }
            }
            // The cancel row sets only title and content, and leaves balance and useInput to
            // configure's defaults.
            2 -> {
                when (fragment.selectedIndex) {
                    0 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_cancel_call_move_all)
                        )
                    }
                    1 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_cancel_no_answer)
                        )
                    }
                    2 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_cancel_unknown)
                        )
                    }
                    3 -> {
                        fragment.tipDialog.configure(
                            title = fragment.getString(R.string.basis_call_move),
                            content = fragment.getString(R.string.service_cancel_busy)
                        )
                    }
                }
            }
        }
        // A new listener replaces the previous one on each click, so a confirm always uses the
        // latest row. It is set before showTip, so the shown dialog already carries it.
        fragment.tipDialog.listener = CallMoveCodeListener(fragment, position)
        fragment.tipDialog.showTip(fragment.childFragmentManager)
    }
}
