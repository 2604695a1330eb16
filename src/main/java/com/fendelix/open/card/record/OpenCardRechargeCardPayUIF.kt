/*
 * Collects one or more recharge card number/password pairs in rows inflated into list_layout and,
 * for a new order, lets the user pick a SIM count that sets the shown price. initView sets up the
 * SIM picker (skipped when the "again" argument is true) and adds the first row. Each row's add
 * button calls addCardRow, which first hides the buttons on the previous last row so only the
 * newest row offers add/remove. Tapping the head bar's right text checks every row for blanks and
 * duplicates, then, at most once per second, starts an httpRequest with a RechargeCardPayBuilder
 * given this fragment. collectCardsJson reads the same rows, in order, into JSON.
 */
package com.fendelix.open.card.record

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.listener.OnViewClickListener
import app.network.Gson
import app.network.httpRequest
import app.card.dialog.SimNumberDialog
import app.opencard.pay.DismissDialogListener
import app.opencard.pay.PickerTextItem
import app.opencard.pay.RechargeCardPayBuilder
import app.opencard.pay.RechargeMoreItem
import app.opencard.pay.RechargeRemoveLastViewListener
import app.ui.picker.PickerUtils.showOptionsPickerDefaultTitle
import com.contrarywind.interfaces.IPickerViewData
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.RechargeCardBean
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.showToast
import app.util.gone

class OpenCardRechargeCardPayUIF : LoadHeadBarUIF() {

    /**
     * Read from the "id" argument set by newInstance; a missing bundle or key gives an empty
     * string.
     */
    val cardId: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("id") ?: "" }

    /**
     * When true, initView hides the SIM count group and never attaches the picker, so only the
     * card rows remain.
     */
    val isAgain: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("again") ?: false
    }

    private val rechargeCardApi by lazy(LazyThreadSafetyMode.NONE) { SimNumberDialog() }

    /** 防止重发按钮快速点击 */
    private var lastClickTime = 0L


    override fun getContentLayout() = R.layout.uif_recharge_card_pay


    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitleAndRightText(getString(R.string.open_card_recharge_card_title), getString(R.string.open_card_pay))

        headBar.onViewClickListener = OnViewClickListener { _, _ ->
            val linearLayout = requireView().findViewById<LinearLayout>(R.id.list_layout)
            val sim = ArrayList<String>()
            var noNull = true
            // Rows are checked in layout order; the first row with a blank number or password
            // stops the scan and leads to the no-null toast.
            for (i in 0 until linearLayout.childCount) {
                val row = linearLayout.getChildAt(i)
                val cardNum = row.findViewById<TextView>(R.id.card_num).text.toString()
                val cardPwd = row.findViewById<TextView>(R.id.card_pwd).text.toString()
                if (cardNum.isBlank() || cardPwd.isBlank()) {
                    noNull = false
                    break
                }
                // Number and password are joined into one string, and the duplicate check below
                // compares these joined strings.
                sim.add(cardNum + cardPwd)
            }
            if (noNull) {
                // distinct() can only shrink the list, so this holds exactly when no two joined
                // strings are equal.
                val infoNoSame = sim.distinct().size >= sim.size
                if (infoNoSame) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The debounce runs only after validation passes, so toasts for bad input are
                    // never throttled; a second valid tap within 1000 ms is dropped.
                    if (currentTimeMillis - lastClickTime < 1000) {
                        return@OnViewClickListener
                    }
                    lastClickTime = currentTimeMillis
                    lifecycleScope.httpRequest(RechargeCardPayBuilder(this))
                } else {
                    showToast(R.string.open_card_pay_sim_can_no_same)
                }
            } else {
                showToast(R.string.open_card_recharge_no_null)
            }
        }
    }


    override fun initView() {
        setSwipeBackEnable(false)
        if (isAgain) {
            requireView().findViewById<Group>(R.id.group).visibility = View.GONE
        } else {
            // Positions 0–9 hold PickerTextItem entries built from 1 to 10 and position 10 holds
            // RechargeMoreItem, so the selected index i normally maps to a count of i + 1.
            val list = ArrayList<IPickerViewData>()
            for (i in 1..10) {
                list.add(PickerTextItem(i))
            }
            list.add(RechargeMoreItem(this))

            requireView().findViewById<TextView>(R.id.sim_number).setOnClickListener {
                hideSoftInput()
                showOptionsPickerDefaultTitle(_mActivity, list, { i, _, _, _ ->
                    if (i == 0) {
                        AlertDialog.Builder(_mActivity)
                            .setCancelable(false)
                            .setMessage(R.string.open_card_pay_one_sim_tip)
                            .setPositiveButton(R.string.dialog_yes) { d, _ ->
                                d.dismiss()
                                updateSimCount(2)
                            }
                            .setNegativeButton(R.string.dialog_no) { d, _ ->
                                d.dismiss()
                                AlertDialog.Builder(_mActivity)
                                    .setMessage(R.string.open_card_pay_one_sim_tip_again)
                                    .setPositiveButton(R.string.dialog_close) { d2, _ ->
                                        d2.dismiss()
                                        updateSimCount(i + 1)
                                    }
                                    .show()
                            }
                            .show()
                    } else if (i == 10) {
                        // The last entry hands the choice to SimNumberDialog, whose listener
                        // passes back the count to show.
                        rechargeCardApi.setListener { count ->
                            updateSimCount(count)
                        }
                        rechargeCardApi.showDialog(childFragmentManager)
                    } else {
                        updateSimCount(i + 1)
                    }
                })
            }
        }
        // Runs in both modes, so at least one card row exists once initView finishes.
        addCardRow(first = true)
    }

    /**
     * The row is inflated without attaching (false) and then added, so it lands at the end of
     * list_layout; first = true marks the row whose remove button stays hidden.
     */
    fun addCardRow(first: Boolean) {
        setLastRowButtonsGone(true)
        val view = layoutInflater.inflate(R.layout.item_recharge_card_pay, requireView().findViewById<LinearLayout>(R.id.list_layout), false)
        requireView().findViewById<LinearLayout>(R.id.list_layout).addView(view)

        if (first) {
            view.findViewById<View>(R.id.remove_card).visibility = View.GONE
        } else {
            // Confirming hands removal to RechargeRemoveLastViewListener with this fragment; the
            // negative button uses DismissDialogListener.
            view.findViewById<View>(R.id.remove_card).setOnClickListener {
                AlertDialog.Builder(_mActivity)
                    .setMessage(getString(R.string.open_card_sure_delete))
                    .setPositiveButton(R.string.dialog_yes, RechargeRemoveLastViewListener(this))
                    .setNegativeButton(R.string.dialog_no, DismissDialogListener)
                    .show()
            }
        }
        view.findViewById<View>(R.id.add_card).setOnClickListener {
            addCardRow(first = false)
        }
    }

    /** 设置最后一行的 add/remove 按钮是否隐藏 */
    fun setLastRowButtonsGone(isGone: Boolean) {
        // With no rows lastIndex is -1 and nothing changes.
        val lastIndex = requireView().findViewById<LinearLayout>(R.id.list_layout).childCount - 1
        if (lastIndex < 0) return
        val lastRow = requireView().findViewById<LinearLayout>(R.id.list_layout).getChildAt(lastIndex) ?: return
        // 第一行的移除可见性为 GONE
        lastRow.findViewById<View>(R.id.remove_card)?.gone(if (lastIndex == 0) true else isGone)
        lastRow.findViewById<View>(R.id.add_card)?.gone(isGone)
    }

    /**
     * Rows are read in layout order without validation, so blank fields are kept as they are; the
     * list is serialized through the app's Gson wrapper.
     */
    fun collectCardsJson(): String {
        val list = ArrayList<RechargeCardBean>()

        val linearLayout = requireView().findViewById<LinearLayout>(R.id.list_layout)
        val rowCount = linearLayout.childCount
        for (i in 0 until rowCount) {
            val row = linearLayout.getChildAt(i)
            val cardNum = row.findViewById<TextView>(R.id.card_num).text.toString()
            val cardPwd = row.findViewById<TextView>(R.id.card_pwd).text.toString()
            list.add(RechargeCardBean(cardNum, cardPwd))
        }
        return Gson.toJson(list)
    }

    private fun updateSimCount(count: Int) {
        requireView().findViewById<TextView>(R.id.sim_number).text = count.toString()
        // The price is 10 plus 5 per SIM: a count of 3 shows "25 €".
        requireView().findViewById<TextView>(R.id.price).text = "${count * 5 + 10} €"
    }

    companion object {
        /**
         * Stores the id and again flag under the keys that cardId and isAgain read back.
         */
        fun newInstance(id: String, again: Boolean): OpenCardRechargeCardPayUIF =
            OpenCardRechargeCardPayUIF().apply { arguments = bundleOf("id" to id, "again" to again) }
    }
}
