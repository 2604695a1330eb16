/*
 * Handles clicks on the transfer info update page for an owner that must be a
 * TransferInfoUpdateUIF. Kind 0 calls showPicker. Kind 1 hides the keyboard and shows the cached
 * countryPicker, or sends TransferInfoUpdateInit when none exists. Kind 2 validates the form and
 * uploads it. Any other kind does nothing.
 */
package com.fendelix.open.card

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import app.network.httpUpload
import com.fendelix.open.card.bean.CountryB
import java.io.File
import kotlinx.android.synthetic.main.uif_transfer_info_update.*
import app.card.flow.invoke
import app.util.isFilled as checkNotEmpty
import app.util.showToast as showMsg
import app.util.toTrimsString

internal class TransferInfoClickHandler(
    //0: sim
    //1: operator
    //2: next
    private val kind: Int,
    private val owner: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            val transferInfoUpdateUIF = owner as TransferInfoUpdateUIF
            transferInfoUpdateUIF.showPicker(transferInfoUpdateUIF.childFragmentManager)
            return
        }
        if (kind == 1) {
            val transferInfoUpdateUIF = owner as TransferInfoUpdateUIF
            transferInfoUpdateUIF.hideSoftInput()
            if (transferInfoUpdateUIF.countryPicker != null) {
                transferInfoUpdateUIF.countryPicker?.show()
            } else {
                transferInfoUpdateUIF.lifecycleScope.httpRequest(app.card.flow.TransferInfoUpdateInit(transferInfoUpdateUIF))
            }
            return
        }
        if (kind == 2) {
            //校验输入
            val transferInfoUpdateUIF = owner as TransferInfoUpdateUIF
            // Checks run in this order: phone, ICCID and operator filled, then phone length 10,
            // ICCID length 19, then a photo. The three empty branches do nothing here. For
            // example, a filled 9-digit phone shows phone_error and nothing is sent.
            if (!transferInfoUpdateUIF.phone.checkNotEmpty()) {
            } else if (!transferInfoUpdateUIF.ccid.checkNotEmpty()) {
            } else {
                if (!transferInfoUpdateUIF.operator.checkNotEmpty()) {
                } else if (transferInfoUpdateUIF.phone.text.length != 10) {
                    showMsg(R.string.phone_error)
                } else if (transferInfoUpdateUIF.ccid.text.length != 19) {
                    showMsg(R.string.transfer_other_sim_error)
                } else if (transferInfoUpdateUIF.photoPath.isNullOrEmpty()) {
                    showMsg(R.string.transfer_take_photo_sim_tip)
                } else {
                    val transferInfoUpdateUIF = owner as TransferInfoUpdateUIF
                    // The upload body and callbacks are filled in by applying
                    // TransferInfoEditNetLambda for this page to the upload builder.
                    transferInfoUpdateUIF.lifecycleScope.httpUpload<com.google.gson.JsonObject> {
                        app.card.flow.TransferInfoEditNetLambda(transferInfoUpdateUIF)(this)
                    }
                }
            }
        }
    }
}
