/*
 * Drives the first of two dialogs on a service screen. It labels the bottom dialog's three
 * buttons. A click closes that dialog, fills ui.tipDialog with texts chosen by the action and
 * ui.selectedIndex, and then shows it. The action index is handed to WelroTorDialListener, which
 * dials on confirm, so the text shown and the code dialed follow from the same two values.
 */
package app.welrotor.ui

import android.view.View
import app.dialog.BottomDialog
import com.fendelix.mainuser.R
import com.fendelix.mainuser.service.WelroTorUiF

/**
 * Keeps no state of its own: both dialogs and selectedIndex live on ui and are read afresh on each
 * call.
 */
class WelroTorOptionListener(val ui: WelroTorUiF) : BottomDialog.Callback {

    override fun onViewBound(v: View) {

        // The button order sets the item index in onItemClick: 0 opens, 1 queries and 2 cancels,
        // and WelroTorDialListener reads the same index as its option.
        ui.bottomDialog.setButtonTexts(
            ui.getString(R.string.service_open),
            ui.getString(R.string.service_search),
            ui.getString(R.string.dialog_cancel)
        )

    }

    /**
     * Picks the tip-dialog texts from the chosen action (i) and ui.selectedIndex (the limit row),
     * then shows the tip dialog with a listener that acts on that same choice.
     */
    override fun onItemClick(v: View, i: Int) {

        // The bottom dialog is closed first, whatever i is, before the tip dialog is configured
        // and shown.
        ui.bottomDialog.dismiss()

        // An i outside 0 to 2 configures nothing, but the code still sets a listener and shows the
        // tip dialog. Confirming that dialog then matches no option, so nothing is dialed.
        when (i) {
            0 -> { // 开通

                // Only selectedIndex 1 to 3 is handled. Any other value makes no configure call, but
                // the tip dialog is still shown below.
                when (ui.selectedIndex) {

                    // All three open rows share the title and the button text. Only the message
                    // resource differs.
                    1 -> { // home country limit
                        ui.tipDialog.configure(
                            ui.getString(R.string.basis_call_out_limit),
                            ui.getString(R.string.service_open_home_country_out_limit_tip),
                            ui.getString(R.string.service_open)
                        )
                    }

                    2 -> { // international limit
                        ui.tipDialog.configure(
                            ui.getString(R.string.basis_call_out_limit),
                            ui.getString(R.string.service_open_inter_out_limit_tip),
                            ui.getString(R.string.service_open)
                        )
                    }

                    3 -> { // limit excluding home country
                        ui.tipDialog.configure(
                            ui.getString(R.string.basis_call_out_limit),
                            ui.getString(R.string.service_open_out_limit_no_home_country),
                            ui.getString(R.string.service_open)
                        )
                    }
                }

            }

            1 -> { // 查询

                // Query follows the same pattern as open: the same title, the query button text
                // and a message for each row.
                when (ui.selectedIndex) {

                    // For example, i 1 with selectedIndex 1 shows
                    // service_search_home_country_out_limit, and confirming dials the first query
                    // code.
                    1 -> {
                        ui.tipDialog.configure(
                            ui.getString(R.string.basis_call_out_limit),
                            ui.getString(R.string.service_search_home_country_out_limit),
                            ui.getString(R.string.service_search)
                        )
                    }

                    2 -> {
                        ui.tipDialog.configure(
                            ui.getString(R.string.basis_call_out_limit),
                            ui.getString(R.string.service_search_inter_out_limit),
                            ui.getString(R.string.service_search)
                        )
                    }

                    3 -> {
                        ui.tipDialog.configure(
                            ui.getString(R.string.basis_call_out_limit),
                            ui.getString(R.string.service_search_out_limit_no_home_country),
                            ui.getString(R.string.service_search)
                        )
                    }

                }
            }

            2 -> { // 取消

                // Cancel passes only a title and a message, while open and query also pass a
                // button text.
                when (ui.selectedIndex) {
                    1 -> {
                        ui.tipDialog.configure(
                            ui.getString(R.string.basis_call_out_limit),
                            ui.getString(R.string.service_cancel_home_country_out_limit),
                        )
                    }

                    2 -> {
                        ui.tipDialog.configure(
                            ui.getString(R.string.basis_call_out_limit),
                            ui.getString(R.string.service_cancel_inter_out_limit),
                        )
                    }

                    3 -> {
                        ui.tipDialog.configure(
                            ui.getString(R.string.basis_call_out_limit),
                            ui.getString(R.string.service_cancel_inter_out_limit_no_home_country),
                        )
                    }

                }

            }
        }

        // A new listener is built on every click with i as its option, so the tip dialog acts on
        // the latest action.
        ui.tipDialog.listener = WelroTorDialListener(ui, i)
        // Shown after the listener is set, so the dialog is never on screen without it. It is
        // shown through ui's childFragmentManager.
        ui.tipDialog.showTip(ui.childFragmentManager)
    }

}
