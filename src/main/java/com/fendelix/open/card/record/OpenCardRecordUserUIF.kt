/*
 * Hosts the record list as a child fragment under a titled header bar and wires the filter
 * controls around it. initView loads an existing OpenCardRecordUIF child, or a new one, into the
 * frame. Once the enter animation ends, the type spinner gets its labels and listener, and the two
 * date fields get their picker clicks. buildStatusTypes pairs the status labels with server codes,
 * and onFragmentResult passes results down to the list child.
 */
package com.fendelix.open.card.record

import android.os.Bundle
import android.widget.ArrayAdapter
import app.opencard.pay.BusinessEditCallback
import app.opencard.pay.EndDatePickListener
import app.opencard.pay.StartDatePickListener
import app.opencard.pay.UserFilterConfigurer
import app.ui.picker.PickerUtils.buildTimePicker
import com.fendelix.common.bean.TypeB
import com.fendelix.open.card.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF
import kotlinx.android.synthetic.main.uif_open_card_record_main.*
import app.util.itemSelectedListener

open class OpenCardRecordUserUIF : BaseHeadBarUIF() {

    /**
     * Built lazily because getString needs the fragment to be attached. The order must match the
     * index cases in buildStatusTypes.
     */
    private val statusArr by lazy {
        arrayOf(
            getString(R.string.status_all),
            getString(R.string.open_card_wait_pay),
            getString(R.string.open_card_status_recharge_pay_again),
            getString(R.string.open_card_processing),
            getString(R.string.open_card_fail),
            getString(R.string.open_card_pass),
            getString(R.string.open_card_pending_mail),
            getString(R.string.open_card_mailed),
            getString(R.string.open_card_wait_active),
            getString(R.string.open_card_status_activating),
            getString(R.string.open_card_active_fail),
            getString(R.string.open_card_status_transfer_prepare),
            getString(R.string.open_card_status_transfering),
            getString(R.string.open_card_status_transfer_fail),
            getString(R.string.open_card_status_active)
        )
    }

    override fun getContentLayout() = R.layout.uif_open_card_record_main


    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.open_card_title))
    }


    override fun initView() {
        // Reuses a list child that already exists, for example after recreation, instead of always
        // creating a new one.
        var fragment = findChildFragment(OpenCardRecordUIF::class.java)
        if (null == fragment) {
            fragment = OpenCardRecordUIF()
        }
        loadRootFragment(R.id.open_card_record_frame, fragment)
    }

    // Pairs each status label with the status code sent to the server
    open fun buildStatusTypes(): ArrayList<TypeB> {
        val statusTypes = ArrayList<TypeB>()
        var status: String
        // Index 0, the "all" label, maps to an empty code. The other codes do not follow the
        // index: index 2 gets "16" and index 4 gets "2". The else case applies only if statusArr
        // grows past its 15 entries.
        for (i in statusArr.indices) {
            val b1 = TypeB()
            b1.value = statusArr[i]
            status = when (i) {
                0 -> {
                    ""
                }

                1 -> {
                    "0"
                }

                2 -> {
                    "16"
                }

                3 -> {
                    "4"
                }

                4 -> {
                    "2"
                }

                5 -> {
                    "1"
                }

                6 -> {
                    "5"
                }

                7 -> {
                    "6"
                }

                8 -> {
                    "7"
                }

                9 -> {
                    "8"
                }

                10 -> {
                    "11"
                }

                11 -> {
                    "12"
                }

                12 -> {
                    "13"
                }

                13 -> {
                    "14"
                }

                14 -> {
                    "15"
                }

                else -> {
                    "$i"
                }
            }
            b1.id = status
            statusTypes.add(b1)
        }
        return statusTypes
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Spinner labels are added in a fixed order starting with "all", and the selection
        // listener receives this fragment.
        val types = ArrayList<String>()
        types += getString(R.string.status_all)
        types += getString(R.string.open_card_new_card)
        types += getString(R.string.transfer_title)
        types += getString(R.string.change_card_title)
        types += getString(R.string.change_info_title)
        filter_type.adapter = ArrayAdapter(
            _mActivity,
            android.R.layout.simple_list_item_1,
            types
        )
        filter_type.onItemSelectedListener = itemSelectedListener(UserFilterConfigurer(this))
        // Each date picker is built lazily on its first click.
        start_date.setOnClickListener { startDatePicker.show() }
        end_date.setOnClickListener { endDatePicker.show() }
    }

    /**
     * The list child starts result pages through this parent, so their results arrive here.
     * Passing them down lets the child refresh on code 20.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        findChildFragment(OpenCardRecordUIF::class.java)?.run {
            onFragmentResult(requestCode, resultCode, data)
        }
    }

    /**
     * Both pickers report through a BusinessEditCallback bound to this fragment. NONE mode skips
     * locking, since only click handlers read these fields.
     */
    private val startDatePicker by lazy(LazyThreadSafetyMode.NONE) {
        buildTimePicker(_mActivity, StartDatePickListener(BusinessEditCallback(this)))
    }
    private val endDatePicker by lazy(LazyThreadSafetyMode.NONE) {
        buildTimePicker(_mActivity, EndDatePickListener(BusinessEditCallback(this)))
    }
}
