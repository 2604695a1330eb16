/*
 * Dismisses the clicked dialog, reads the device's SIM ICCIDs and shows a dialog that cannot be
 * cancelled by tapping outside it. With no ICCIDs it shows only an error and a cancel button;
 * otherwise each SIM button passes its index and the ICCID list to OpenCardSimCardClickListener.
 */
package app.card.flow

import android.app.AlertDialog
import android.content.DialogInterface
import app.util.AppUtils
import com.fendelix.open.card.R
import com.fendelix.open.card.TransferInfoUpdateUIF

internal class SimSelectDialogListener(private val uif: TransferInfoUpdateUIF) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        uif.apply {
            val iccids: List<String?> = AppUtils.getSimIccids(uif._mActivity)
            val builder: AlertDialog.Builder = AlertDialog.Builder(_mActivity)
                .setCancelable(false) // 不点外面取消
            // An empty list means no SIM could be read, so no SIM buttons are offered.
            if (iccids.isEmpty()) {
                builder.setMessage(R.string.open_card_iccid_get_error)
                    .setNegativeButton(R.string.dialog_cancel, DismissDialogListener)
            } else {
                builder.setMessage(R.string.open_card_iccid_select_sim)
                    .setNeutralButton(R.string.dialog_cancel, DismissDialogListener)
                    .setNegativeButton(
                        R.string.open_card_sim_card1,
                        OpenCardSimCardClickListener(0, uif, iccids)
                    )
                // Example: one ICCID gives only the card 1 button, at index 0; two or more add
                // card 2 at index 1, and any further SIMs get no button.
                if (iccids.size > 1) {
                    builder.setPositiveButton(
                        R.string.open_card_sim_card2,
                        OpenCardSimCardClickListener(1, uif, iccids)
                    )
                }
            }
            builder.show()
        }
    }
}
