/*
 * Runs the recharge screen: a three-column grid of amount items, plus a phone field filled by
 * typing, by arguments or by a scan. The amount list is requested once the enter animation ends.
 * Tapping an item checks the number, marks that item selected and opens a confirm dialog with a
 * RechargeConfirmListener. onRechargeSuccess, enablePriceInput and getRechargeUrl are open, so
 * subclasses can change the outcome, the price input and the endpoint. Each time the view is set
 * up, charge record logs of 10 MB or more are deleted.
 */
package com.fendelix.common.recharge

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseAdapter
import app.adapter.BaseAdapter.OnItemClickListener
import app.util.getFunctionStatus
import app.util.isFilled as hasText
import app.util.isPhoneNumber
import app.util.showToast
import app.dialog.TipDialog
import app.dialog2.JsonCrypto
import app.network.httpRequest
import app.network.NetworkConfig
import app.recharge.ui.BroadbandTabClickListener
import app.recharge.ui.ChangePhoneClickListener
import app.recharge.ui.OnlineServiceConfigLambda
import app.recharge.ui.RechargeConfirmListener
import app.recharge.ui.RechargeListLambda
import app.recharge.ui.RechargeUserDialog
import app.util.ChargeRecordFilter
import app.util.FileUtil
import app.util.LogWriter
import app.util.SecurityUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.common.R
import com.fendelix.common.bean.RechargeUserB
import com.fendelix.common.holder.RechargeUserH
import com.fendelix.lib.rv.NoScrollRV
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import java.util.HashMap

/**
 * 话费充值用户页面
 */
open class RechargeUserUiF : LoadHeadBarUIF(), OnItemClickListener {

    /**
     * Index in mList of the selected item; -1 means none, and onItemClick checks it against
     * mList.indices before clearing it.
     */
    var selectedPosition = -1

    /**
     * lateinit: onItemClick and enablePriceInput read it, so reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mList: List<RechargeUserB>
    /**
     * Time in ms of the last accepted item tap, used by the 800 ms repeat guard.
     */
    var lastClickTime: Long = 0L
    /**
     * One dialog instance is reused; each tap replaces its arguments and callback before showing
     * it.
     */
    val rechargeDialog: RechargeUserDialog = RechargeUserDialog()
    val loadingDialog: TipDialog by lazy { TipDialog() }
    lateinit var mAdapter: BaseAdapter<Any?, RechargeUserH>
    /**
     * 1 picks the phone label in getTypeLabel, any other value the broadband label; it is copied
     * onto each chosen item.
     */
    var rechargeType = 1
    /**
     * Amount put into the success tip text.
     */
    var defaultAmount: String = "0"

    override fun getContentLayout(): Int = R.layout.uif_recharge_user

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.phone_recharge_title))
    }

    override fun initView() {
        setSwipeBackEnable(false)
        // 清理过大的日志文件
        val dir = _mActivity.getExternalFilesDir(null)
        if (dir != null && dir.exists()) {
            val files = dir.listFiles(ChargeRecordFilter)
            if (files != null) {
                for (file in files) {
                    // 10L * 1024 * 1024 = 10,485,760 bytes; a matching file at or above that size
                    // is deleted.
                    if (FileUtil.getDirSize(file) >= 10L * 1024 * 1024) {
                        FileUtil.deleteFile(file.absolutePath, false)
                    }
                }
            }
        }
        requireView().findViewById<NoScrollRV>(R.id.recycler_view)
                .layoutManager = GridLayoutManager(_mActivity, 3)
        arguments?.let {
            val phone = it.getString("phone")
            if (phone != null) {
                requireView().findViewById<EditText>(R.id.recharge_phone).setText(phone)
            }
        }
        requireView().findViewById<ImageView>(R.id.recharge_scan).setOnClickListener {
            ARouter.getInstance().build("/lib/scan/main").navigation(_mActivity, REQUEST_SCAN)
        }
        requireView().findViewById<Button>(R.id.phone_recharge).isSelected = true
        requireView().findViewById<Button>(R.id.phone_recharge).setTextColor(Color.WHITE)
        requireView().findViewById<Button>(R.id.phone_recharge).setOnClickListener(ChangePhoneClickListener(this))
        requireView().findViewById<Button>(R.id.broadband_recharge).setOnClickListener(BroadbandTabClickListener(this))

        // When type is "1" the number is fixed: the field is disabled and the scan button loses
        // its listener.
        val type = arguments?.getString("type")
        if (type != null) {
            if (type == "1") {
                requireView().findViewById<EditText>(R.id.recharge_phone).isEnabled = false
                requireView().findViewById<ImageView>(R.id.recharge_scan).setOnClickListener(null)
            }
        }


        loading(true)
        if (SecurityUtil.isAgentApp()) {
            requireView().findViewById<TextView>(R.id.on_line_service).setText(R.string.recharge_prompt_agent)
        } else {
            requireView().findViewById<TextView>(R.id.on_line_service).setOnClickListener {
                // Status 1 starts the online service config request, any other status shows its
                // tips, and a null status does nothing.
                val functionStatus = getFunctionStatus(1)
                if (functionStatus != null && functionStatus.status == 1) {
                    lifecycleScope.httpRequest(OnlineServiceConfigLambda(this))
                } else if (functionStatus != null) {
                    functionStatus.tips.let { showToast(it) }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        // Taps do nothing while the field is empty; a number that is not exactly 10 characters
        // gets an error toast naming the current type.
        if (!requireView().findViewById<EditText>(R.id.recharge_phone).hasText()) {
            return
        }

        val consoleNum = requireView().findViewById<EditText>(R.id.recharge_phone).text.toString()
        if (consoleNum.length != 10) {
            showToast(
                    String.format(
                            getString(R.string.recharge_error_tip), getTypeLabel()
                    )
            )
            return
        }

        // Taps under 800 ms after the last accepted one are logged and dropped; taps at 1000 and
        // 1500 ms keep only the first, and lastClickTime stays 1000.
        val time = System.currentTimeMillis()
        if (time - lastClickTime < 800) {
            LogWriter.logRecharge(_mActivity, "800毫秒内重复点击(切换金额${mList[position]})")
            return
        }
        lastClickTime = time
        hideSoftInput()
        // Deselects the previous item so at most one is marked; tapping the same item again skips
        // this and reopens the dialog.
        if (selectedPosition in mList.indices && selectedPosition != position) {
            mList[selectedPosition].selected = false
            this.mAdapter.updateItems(mList, selectedPosition)
        }
        val b = mList[position]
        b.selected = true
        this.mAdapter.updateItems(mList, position)
        selectedPosition = position
        // The bean carries the number and type into the dialog through its arguments.
        b.phone = requireView().findViewById<EditText>(R.id.recharge_phone).text.toString()
        b.type = rechargeType
        val bundle = Bundle()
        bundle.putSerializable("bean", b)
        bundle.putBoolean("type", true)
        rechargeDialog.arguments = bundle
        rechargeDialog.callback = RechargeConfirmListener(this)
        // Shown only when not already visible; an exception from show is caught, and the tap is
        // still logged.
        if (!rechargeDialog.isVisible) {
            try {
                rechargeDialog.show(childFragmentManager, "recharge")
            } catch (e: Exception) {
            }
        }
        LogWriter.logRecharge(_mActivity, b.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == REQUEST_SCAN) {
                // Scanned text is decrypted and kept only if it has 10 characters and passes
                // isPhoneNumber; otherwise a toast is shown and the field is cleared.
                val consoleNum = JsonCrypto.decrypt(data.getStringExtra("result_string").orEmpty())
                val finalPhone = if (consoleNum.isEmpty() || consoleNum.length != 10 || !consoleNum.isPhoneNumber()) {
                    showToast(getString(R.string.scan_no_phone))
                    ""
                } else {
                    consoleNum
                }
                requireView().findViewById<EditText>(R.id.recharge_phone).setText(finalPhone)
            }
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)

        lifecycleScope.httpRequest(RechargeListLambda(this))
    }

    fun getTypeLabel(): CharSequence {
        return if (rechargeType == 1) getString(R.string.phone) else getString(R.string.broadband)
    }

    open fun enablePriceInput() {
        // Reads index 8, so mList needs at least nine items; turns price input on for that item.
        val b = mList[8]
        b.hasInputPrice = true
    }

    open fun onRechargeSuccess(body: String, map: HashMap<String, String>) {
        // The tip reads the phone field before it is cleared below; this order keeps the number in
        // the message.
        loadingDialog.configure(
                content = String.format(
                        getString(R.string.recharge_success_tip),
                        getTypeLabel(),
                        requireView().findViewById<EditText>(R.id.recharge_phone).text.toString(),
                        defaultAmount
                )
        )
        loadingDialog.listener = LoadingDialogListener()
        loadingDialog.showTip(this.childFragmentManager)
        requireView().findViewById<EditText>(R.id.recharge_phone).setText("")
        LogWriter.logRecharge(_mActivity, "请求充值成功：$map")
    }

    /**
     * Keeps the prefix up to the first "android/": x/android/v1/ gives x/android/agent/recharge/.
     * Without "android/", substringBefore returns the whole prefix and the suffix is added after
     * it.
     */
    open fun getRechargeUrl(): String = NetworkConfig.url.substringBefore("android/") + "android/agent/recharge/"

    /**
     * 充值提示框的回调
     */
    class LoadingDialogListener : TipDialog.Listener {
        /**
         * Both callbacks are empty, so the tip's buttons trigger nothing here.
         */
        override fun onConfirm(v: View) {
        }

        override fun onCancel(v: View) {
        }
    }

    private companion object {
        /**
         * Request code that onActivityResult matches to handle the scan result.
         */
        const val REQUEST_SCAN = 3
    }

}
