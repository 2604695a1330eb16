/*
 * Acts as the confirm step of a two-dialog flow. WelroTorOptionListener creates it with the action
 * picked in the bottom dialog, and confirming dials one fixed code through callPhone with ui's
 * activity. Dismissing the tip dialog dials nothing.
 */
package app.welrotor.ui

import android.Manifest
import android.view.View
import app.dialog.TipDialog
import com.fendelix.mainuser.service.WelroTorUiF
import app.util.callPhone

/**
 * option is the bottom-dialog index: 0 opens, 1 queries, 2 cancels. Each one dials a code chosen
 * by ui.selectedIndex, the limit row.
 */
class WelroTorDialListener(val ui: WelroTorUiF, val option: Int) : TipDialog.Listener {

    override fun onCancel(v: View) {

    }

    override fun onConfirm(v: View) {

        // option is fixed when the listener is built, but ui.selectedIndex is read only now, at
        // confirm time.
        when (option) {

            0 -> { // 开通

                // Every branch uses the same three rows. For example, option 1 with selectedIndex
                // 2 dials the second of the query codes.
                val url = when (ui.selectedIndex) {
                    1 -> "*33*1234#"
                    2 -> "*331*1234#"
                    3 -> "*332*1234#"
                    else -> ""
                }

                url.apply {

                    // The same activity is passed in both activity arguments.
                    callPhone(url, ui._mActivity, ui._mActivity)

                }

            }

            1 -> { // 查询

                val url = when (ui.selectedIndex) {
                    1 -> "*#33#"
                    2 -> "*#331#"
                    3 -> "*#332#"
                    else -> ""
                }

                url.apply {

                    callPhone(url, ui._mActivity, ui._mActivity)

                }

            }

            2 -> { // 取消

                val url = when (ui.selectedIndex) {
                    1 -> "#33*1234#"
                    2 -> "#331*1234#"
                    3 -> "#332*1234#"
                    else -> ""
                }

                url.apply {

                    callPhone(url, ui._mActivity, ui._mActivity)

                }

            }
        }


    }

}
