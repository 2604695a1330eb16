/*
 * Screen where someone else pays for card SIMs. The user picks a SIM count, which sets the shown
 * price, then enters a phone number, requests a code and submits payment. A picker offers counts 1
 * to 10 plus one further item. Choosing one SIM opens confirmation dialogs, and the extra item
 * opens a separate number dialog. The code and pay requests run on lifecycleScope through
 * httpRequest, and each is sent only when the phone text passes AppUtils.isPhoneNumber. Back
 * presses are intercepted so that an exit warning can be shown while showExitTip is set.
 */
package com.fendelix.open.card.record

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.contrarywind.interfaces.IPickerViewData
import app.card.dialog.SimNumberDialog
import app.opencard.pay.OtherPayConfigurer
import app.opencard.pay.OtherPeopleMoreItem
import app.opencard.pay.OtherPeoplePayRequestBuilder
import app.opencard.pay.PickerIndexItem
import app.dialog.TipDialog
import app.ui.picker.PickerUtils
import app.network.httpRequest
import com.fendelix.open.card.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.AppUtils

class OpenCardOtherPeoplePayUIF : LoadHeadBarUIF() {

    companion object {

        /**
         * Stores the id in the arguments bundle under key "id", which argId reads back.
         */
        fun newInstance(id: String): OpenCardOtherPeoplePayUIF =
            OpenCardOtherPeoplePayUIF().apply { arguments = bundleOf("id" to id) }

        /**
         * Writes the count and its price together so the two views stay in step; the price is 10
         * plus 5 per SIM, so 3 SIMs give 25 €.
         */
        private fun OpenCardOtherPeoplePayUIF.updateSimAndPrice(number: Int) {
            requireView().findViewById<TextView>(R.id.sim_number).text = "$number"
            val price: Int = 10 + (number * 5)
            requireView().findViewById<TextView>(R.id.price).text = "$price €"
        }
    }

    /**
     * Falls back to an empty string when there are no arguments or no "id" entry.
     */
    val argId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("id") ?: ""
    }

    var showExitTip: Boolean = false

    /**
     * Time in milliseconds of the last pay tap that was accepted, used to debounce the pay button.
     */
    private var lastClickTime = 0L

    private val pickerHolder by lazy(LazyThreadSafetyMode.NONE) {
        SimNumberDialog()
    }

    private val exitDialog by lazy(LazyThreadSafetyMode.NONE) {
        TipDialog()
    }

    override fun getContentLayout(): Int {
        return R.layout.uif_other_people_pay
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.open_card_other_people_title))
    }

    override fun initView() {
        setSwipeBackEnable(false)

        // Picker index n holds count n+1 for n from 0 to 9, and index 10 is the extra item; the
        // selection callback relies on this layout.
        val list: MutableList<IPickerViewData> = mutableListOf()
        for (index in 1..10) {
            list.add(PickerIndexItem(index))
        }
        list.add(OtherPeopleMoreItem(this))

        requireView().findViewById<TextView>(R.id.sim_number).setOnClickListener {
            hideSoftInput()
            // options1 is the chosen index. Index 0 (one SIM) asks whether to take two instead:
            // yes sets 2, and no shows a closing notice and then sets 1.
            PickerUtils.showOptionsPickerDefaultTitle(_mActivity!!, list, { options1, option2, _, _ ->
                if (options1 == 0) {
                    AlertDialog.Builder(_mActivity!!)
                        .setCancelable(false)
                        .setMessage(R.string.open_card_pay_one_sim_tip)
                        .setPositiveButton(R.string.dialog_yes) { dialog, _ ->
                            dialog.dismiss()
                            updateSimAndPrice(2)
                        }
                        .setNegativeButton(R.string.dialog_no) { dialog, _ ->
                            dialog.dismiss()
                            AlertDialog.Builder(_mActivity!!)
                                .setMessage(R.string.open_card_pay_one_sim_tip_again)
                                .setPositiveButton(R.string.dialog_close) { dialog, _ ->
                                    dialog.dismiss()
                                    updateSimAndPrice(options1 + 1)
                                }
                                .show()
                        }
                        .show()

                } else if (options1 == 10) {
                    // The listener is set before each show so that the count chosen in the dialog
                    // updates the price.
                    pickerHolder.setListener {
                        updateSimAndPrice(it)
                    }
                    pickerHolder.showDialog(childFragmentManager)
                } else {
                    updateSimAndPrice(options1 + 1)
                }
            })
        }

        requireView().findViewById<TextView>(R.id.get_code).setOnClickListener {
            val phone = requireView().findViewById<EditText>(R.id.phone).text.toString()
            if (AppUtils.isPhoneNumber(phone)) {
                AlertDialog.Builder(_mActivity!!)
                    .setMessage(R.string.open_card_sure_send_code)
                    .setPositiveButton(R.string.dialog_yes) { dialog, _ ->
                        dialog.dismiss()
                        // Sends the code request only after the user confirms the dialog.
                        lifecycleScope.httpRequest(OtherPeoplePayRequestBuilder(this)::invoke)
                    }
                    .setNegativeButton(R.string.dialog_no, DismissClickListener)
                    .show()
            }
        }

        requireView().findViewById<Button>(R.id.pay).setOnClickListener {
            val phone = requireView().findViewById<EditText>(R.id.phone).text.toString()
            if (AppUtils.isPhoneNumber(phone) && AppUtils.isFilled(requireView().findViewById<EditText>(R.id.code))
            ) {
                // Taps that come less than 1000 ms after the last accepted one are ignored, so a
                // double tap sends one payment request.
                val current = System.currentTimeMillis()
                if (current - lastClickTime >= 1000) {
                    lastClickTime = current
                    lifecycleScope.httpRequest(OtherPayConfigurer(this))
                }
            }
        }

    }

    /**
     * Always returns true and consumes the back press. The screen closes through pop, either
     * directly or on the exit dialog's confirm; cancel leaves it open.
     */
    override fun onBackPressedSupport(): Boolean {
        if (showExitTip) {
            exitDialog.configure(content = getString(R.string.code_exit_tip))
            exitDialog.listener = object : TipDialog.Listener {
                override fun onConfirm(v: View) {
                    pop()
                }

                override fun onCancel(v: View) {

                }
            }
            exitDialog.showTip(childFragmentManager)
        } else {
            pop()
        }
        return true
    }

    /**
     * Shared listener that only closes the dialog; the code confirmation uses it for its No
     * button.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

}
