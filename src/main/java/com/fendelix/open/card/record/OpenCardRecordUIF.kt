/*
 * Shows a paged list of card records and routes each row's buttons to the next step for that
 * record. Pull-to-refresh sets page back to 1 and load-more adds one to it; loadRecords then posts
 * the current page with the filter fields. The outcome goes to separate handlers for success,
 * server codes 101 and 102, and errors. A row click reads the record at the clicked position and
 * picks an action from its serviceType and status. Pages opened for result use request code 20,
 * and onFragmentResult refreshes the list when one of them returns RESULT_OK.
 */
package com.fendelix.open.card.record

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.card.dialog.ExpressOrderDialog
import app.opencard.pay.EmptyClickListener
import app.opencard.pay.GartaVelSearchChildRequest
import app.opencard.pay.RecordFragmentHolder
import app.opencard.pay.RecordAddressRequestBuilder
import app.opencard.pay.RecordErrorAction
import app.opencard.pay.RecordLoadAction
import app.opencard.pay.RecordNoDataAction
import app.opencard.pay.RecordRequestBuilder
import app.opencard.pay.RecordRequestCoroutine
import app.opencard.pay.RechargeClickListener
import app.opencard.pay.ShowMessageAction
import app.dialog.TipDialog
import app.util.SecurityUtil
import app.adapter.BaseAdapter
import app.network.httpRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.fendelix.open.card.OpenCardMainUserTwoUIF
import com.fendelix.open.card.R
import com.fendelix.open.card.TransferInfoUpdateUIF
import com.fendelix.open.card.bean.OpenCardRecordB
import com.fendelix.open.card.holder.OpenCardRecordH
import com.fenmerix.ui.base.load.LoadUIF
import kotlinx.android.synthetic.main.xrecycler_view.*
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import app.util.getFunctionStatus
import app.util.showToast

class OpenCardRecordUIF : LoadUIF(), XRecyclerView.LoadingListener,
    BaseAdapter.OnItemChildClickListener {

    var adapter: BaseAdapter<OpenCardRecordB, OpenCardRecordH>? = null
    var tipDialog: TipDialog? = null
    /**
     * Records read by onItemChildClick. A click at adapter position p reads records[p - 1].
     */
    val records = ArrayList<OpenCardRecordB>()

    /**
     * Page number sent as the page parameter. onRefresh sets it to 1, and onLoadMore adds one
     * before requesting.
     */
    var page = 1
    /**
     * Filter values copied into every request. status starts at "0", and the other filters start
     * as empty strings.
     */
    var serviceType = ""
    var status = "0"
    var startTime = ""
    var endTime = ""

    override fun getContentLayout() = R.layout.xrecycler_view


    override fun initView() {
        loading(true)
        recycler_view.layoutManager = LinearLayoutManager(_mActivity)
        // Registers this fragment as the listener, so the list's pull and scroll-to-end gestures
        // call onRefresh and onLoadMore.
        recycler_view.setLoadingListener(this)
        recycler_view.layoutManager = LinearLayoutManager(_mActivity)
        recycler_view.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.line_f0))
    }

    override fun onRefresh() {
        page = 1
        loadRecords()
    }

    override fun onLoadMore() {
        page += 1
        loadRecords()
    }

    fun loadRecords() {
        val params = HashMap<String, String>()
        params["act"] = "getRecordList"
        params["page"] = "$page"
        params["serviceType"] = serviceType
        params["status"] = status
        params["startTime"] = startTime
        params["endTime"] = endTime
        // Each outcome gets its own handler, and each handler is bound to this fragment through a
        // new RecordFragmentHolder.
        lifecycleScope.httpRequest {
            request = RecordRequestCoroutine(GartaVelSearchChildRequest(params))
            success = RecordLoadAction(RecordFragmentHolder(this@OpenCardRecordUIF))
            onCode101 = RecordNoDataAction(RecordFragmentHolder(this@OpenCardRecordUIF))
            onCode102 = ShowMessageAction(RecordFragmentHolder(this@OpenCardRecordUIF))
            onError = RecordErrorAction(RecordFragmentHolder(this@OpenCardRecordUIF))
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Reload the list once a page started for result reports success
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            // The safe call skips the refresh when the list view is already gone.
            recycler_view?.refresh()
        }
    }

    override fun onItemChildClick(adapter: BaseAdapter<*, *>, view: View?, position: Int) {
        // Adapter positions run one ahead of list indices, so the row at position 1 reads
        // records[0].
        val record = records[position - 1]
        val service = record.serviceType
        val status = record.status
        val phone = record.phone
        when (view?.id) {
            R.id.item_btn_right -> {
                // Branches are tested in order and the first match wins. An unpaid record ("0") of
                // any service except "4" opens payment. For example, service "4" with status "0"
                // matches no branch, and the click does nothing.
                if (service != "4" && status == "0") {
                    val payTypeUIF = OpenCardPayTypeUIF()
                    payTypeUIF.arguments = bundleOf("bean" to record)
                    ((parentFragment) as SupportFragment).startForResult(payTypeUIF, 20)
                } else if (SecurityUtil.isAgentApp() && status == "15") {
                    // With a blank or missing phone, only a notice with a no-op listener is shown.
                    // Otherwise the phone is formatted into a confirmation whose listener also
                    // gets the phone.
                    if (phone.isNullOrBlank()) {
                        // The dialog is created once and reused. Each click resets its content and
                        // listener before showing it.
                        if (tipDialog == null) {
                            tipDialog = TipDialog()
                        }
                        tipDialog!!.configure(
                            content = getString(R.string.open_card_record_null_phone)
                        )
                        tipDialog!!.listener = EmptyClickListener()
                        tipDialog!!.showTip(childFragmentManager)
                    } else {
                        if (tipDialog == null) {
                            tipDialog = TipDialog()
                        }
                        tipDialog!!.configure(
                            content = String.format(
                                getString(R.string.open_card_sure_phone_recharge),
                                phone
                            )
                        )
                        tipDialog!!.listener = RechargeClickListener(
                            this@OpenCardRecordUIF,
                            phone
                        )
                        tipDialog!!.showTip(childFragmentManager)
                    }
                } else if (status == "2") {
                    var path = ""
                    // Maps serviceType to a router path. Any other value leaves path empty.
                    when (service) {
                        "1" -> {
                            path = "/open/card/main/agent"
                        }

                        "2" -> {
                            path = "/transfer/main"
                        }

                        "3" -> {
                            path = "/change/card/main"
                        }

                        "4" -> {
                            path = "/change/info/main"
                        }
                    }
                    if (path.isEmpty()) {
                        // Shows a toast with the unmatched service value instead of navigating.
                        showToast("type字段返回异常$service")
                    } else {
                        // Passes the record id and SIM card type as route extras. startWithPop
                        // then replaces this page in the parent's stack with the resolved
                        // fragment.
                        val fragment =
                            ARouter.getInstance().build(path).withString("id", record.recordId)
                                .withString(
                                    "userOpenType", record.simCardType
                                )
                                .navigation() as ISupportFragment
                        ((parentFragment) as SupportFragment).startWithPop(fragment)
                    }
                } else if (status == "6" || status == "11") {
                    // Requires the parent to be a SupportFragment; the cast throws otherwise, as
                    // it does in the other branches.
                    val data =
                        (parentFragment) as SupportFragment
                    val id = record.recordId
                    val type = record.serviceType
                    // A null name is sent as an empty string. The other fields go into the bundle
                    // unchanged.
                    val name = record.name ?: ""
                    val idcType = record.document
                    val b = Bundle()
                    b.putString("id", id)
                    b.putString("type", type)
                    b.putString("name", name)
                    b.putString("idcType", idcType)
                    val f = OpenCardMainUserTwoUIF()
                    f.arguments = b
                    data.startWithPop(f)
                } else if (status == "14") {
                    val id = record.recordId
                    // Opened for result with code 20, like the payment page, so a successful
                    // return refreshes the list.
                    val f = TransferInfoUpdateUIF()
                    f.arguments = bundleOf("id" to id)
                    ((parentFragment) as SupportFragment).startForResult(f, 20)
                }
            }

            R.id.item_btn_left -> {
                val id = record.recordId
                lifecycleScope.httpRequest(RecordAddressRequestBuilder(this@OpenCardRecordUIF, id))
            }

            R.id.item_service_online -> {
                // Proceeds only when the status entry for 1 exists and its status is 1. Otherwise
                // the entry's tips, if any, are shown as a toast, and a null entry does nothing.
                val b = getFunctionStatus(1)
                if (b != null && b.status == 1) {
                    lifecycleScope.httpRequest(
                        RecordRequestBuilder(this@OpenCardRecordUIF, record)
                    )
                } else {
                    b?.tips?.let { showToast(it) }
                }
            }

            R.id.item_track_number -> {
                val id = record.postOrderId
                val url = record.postUrl
                val b = Bundle()
                b.putString("id", id)
                b.putString("url", url)
                val f = ExpressOrderDialog()
                f.arguments = b
                // Any exception from showing the dialog is caught and dropped, so nothing appears
                // and the click does not crash.
                try {
                    f.show(childFragmentManager, "post")
                } catch (e: Exception) {
                }
            }
        }
    }

}
