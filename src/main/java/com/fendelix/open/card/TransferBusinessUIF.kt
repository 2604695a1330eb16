/*
 * Runs the transfer business step: the user picks an operator, enters the ICCID and number and
 * photographs the SIM before the form is validated and posted. onLazyInitView hands the operator
 * and SIM image clicks to TransferBusinessClickHandler, which reads countryPicker and sets
 * sourceType on this page. The photo comes back through onFragmentResult, which fills photoPath,
 * and checkInput and postBusiness both read it. loadBusiness and postBusiness pass every network
 * callback to small flow objects that share one holder per request.
 */
package com.fendelix.open.card

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.image.ImageLoader
import app.permission.PermissionObserver
import app.util.WatermarkUtil
import app.network.httpRequest
import app.network.httpUpload
import com.bigkoo.pickerview.view.OptionsPickerView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.fendelix.open.card.agent.TransferBusinessAgentUIF
import com.fendelix.open.card.bean.BusinessB
import com.fendelix.open.card.bean.CountryB
import java.io.File
import kotlinx.android.synthetic.main.uif_transfer_business.*
import app.util.isFilled as checkNotEmpty
import app.util.showToast as showMsg
import app.util.toTrimsString
import app.util.visible
import app.card.flow.ChangeInfoBusinessHolder
import app.card.flow.NextStepHolder
import app.card.flow.TransferBusinessEditRequest
import app.card.flow.TransferBusinessNextContinuation
import app.card.flow.TransferEditContinuation
import app.card.flow.TransferEditErrorCallback
import app.card.flow.TransferEditLambda
import app.card.flow.TransferEditLoadingStopper
import app.card.flow.TransferEditMessageContinuation
import app.card.flow.TransferNextCoroutine
import app.card.flow.TransferNextErrorCallback
import app.card.flow.TransferNextHandler
import app.card.flow.TransferNextLoadingDone
import app.card.flow.TransferNextRequest
import app.card.flow.TransferNextShower
import app.card.flow.invoke
import app.card.flow.runTransferBusinessEdit
import app.card.flow.transferNextCoroutine2
import app.util.addFile
import app.util.addParam

/**
 * (转网)选择套餐、输入ICCID、号码后，点击下一步提交
 */
open class TransferBusinessUIF : OpenCardBusinessUserUIF() {

    /**
     * Cached operator picker. While it is null, an operator click sends a request instead of
     * showing a picker.
     */
    var countryPicker: OptionsPickerView<CountryB>? = null

    /**
     * Same value as the serviceType "2" sent by postBusiness.
     */
    override fun getBusinessType() = "2"

    override fun getContentLayout() = R.layout.uif_transfer_business

    /**
     * Returns false at the first failing check, in this order: base checks, operator, ICCID,
     * phone, photo, ICCID length, phone length. For example, a filled ICCID of 18 characters
     * passes isFilled but fails the length 19 check. Lengths count the raw text, not the trimmed
     * text that postBusiness sends.
     */
    override fun checkInput(): Boolean {
        if (!super.checkInput()) return false
        if (!operator.checkNotEmpty()) return false
        if (!ccid.checkNotEmpty()) return false
        if (!phone.checkNotEmpty()) return false
        if (photoPath.isNullOrEmpty()) {
            showMsg(R.string.transfer_take_photo_sim_tip)
            return false
        }
        if (ccid.text.length != 19) {
            showMsg(R.string.transfer_other_sim_error)
            return false
        }
        if (phone.text.length != 10) {
            showMsg(R.string.phone_error)
            return false
        }
        return true
    }

    /**
     * Reuses a TransferBusinessAgentUIF that is already on the stack by showing it in place of the
     * current first step. Otherwise it starts a new one, with recordId as "id" only when
     * non-empty. In both cases the page becomes the parent's fragments[0], and the parent's
     * isAgent flag is set, which createFirstStepFragment also reads.
     */
    override fun showAgentFragment(recordId: String?) {
        val openCardMainAgentUIF = parentFragment as OpenCardMainAgentUIF
        var agentUIF = findFragment(TransferBusinessAgentUIF::class.java)
        if (agentUIF == null) {
            agentUIF = if (recordId.isNullOrEmpty()) {
                TransferBusinessAgentUIF()
            } else {
                TransferBusinessAgentUIF().apply {
                    arguments = Bundle().apply { putString("id", recordId) }
                }
            }
            start(agentUIF)
        } else {
            openCardMainAgentUIF.showHideFragment(agentUIF, openCardMainAgentUIF.fragments[0])
        }
        openCardMainAgentUIF.fragments[0] = agentUIF
        openCardMainAgentUIF.isAgent = true
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only the photo request (98) with RESULT_OK is handled. The first path in the "list"
        // entry becomes photoPath, which is watermarked and then shown in sim_img.
        if (requestCode != 98) return
        if (resultCode != Activity.RESULT_OK) return
        if (data != null) {
            val path = data.getCharSequenceArrayList("list")?.get(0)?.toString()
            if (path != null) {
                photoPath = path
                //添加水印
                WatermarkUtil.addWatermark(photoPath!!)
                ImageLoader.loadFile(this, File(photoPath!!), sim_img)
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        operator.setOnClickListener(TransferBusinessClickHandler(0, this))
        // Starts as empty, not null, so checkInput shows the take-photo tip until a photo arrives,
        // and the photoPath!! in postBusiness does not throw.
        photoPath = ""
        sim_img.setOnClickListener(TransferBusinessClickHandler(1, this))
        // Asks for READ_PHONE_STATE, then shows the has-SIM dialog once the permission observer
        // finishes.
        iccid_get.setOnClickListener {
            //申请手机状态权限
            RxPermissions(_mActivity)
                .requestEach(Manifest.permission.READ_PHONE_STATE)
                .subscribe(object : PermissionObserver(_mActivity) {
                    override fun onFinished() = showHasSimDialog()
                })
        }
    }

    /**
     * Hides the service code block and shows the has-SIM views before fetching BusinessB for id.
     * One ChangeInfoBusinessHolder is shared by the start, success, 101–103 and error callbacks.
     */
    override fun loadBusiness(id: String) {
        include_service_code.visibility = View.GONE
        has_sim_card?.visible(true)
        view?.findViewById<View>(R.id.has_sim_card_word)?.visible(true)
        lifecycleScope.httpRequest<BusinessB> {
            val holder = ChangeInfoBusinessHolder(this@TransferBusinessUIF)
            onStart = TransferEditLoadingStopper(holder)
            request = TransferBusinessEditRequest(holder)::invoke
            success = TransferEditContinuation(holder)::invoke
            onCode101 = TransferEditLambda(holder)::invoke
            onCode102 = { runTransferBusinessEdit(holder, it) }
            onCode103 = TransferEditMessageContinuation(holder)::invoke
            onError = TransferEditErrorCallback(holder)
        }
    }

    override fun postBusiness(recordId: String) {
        val openCardMainAgentUIF = parentFragment as OpenCardMainAgentUIF
        lifecycleScope.httpUpload<com.google.gson.JsonObject> {
            // Local infix for the multipart body: File values become file parts, and all others
            // are sent as their toString() text.
            infix fun String.and(value: Any) {
                if (value is File) partList.addFile(this, value) else partList.addParam(this, value.toString())
            }
            // Every callback below shares this holder, which ties this page, the parent flow and
            // recordId together. The parts that follow send chinaTone as "1" or "0" and
            // serviceType "2". simCardType is "4" with hallId for an agent card, otherwise "2".
            val holder = NextStepHolder(this@TransferBusinessUIF, openCardMainAgentUIF, recordId)
            "act" and "postBusiness"
            //流水号
            "recordId" and recordId
            //套餐
            "packageId" and packageId
            "chinaTone" and if (chinaVoice) "1" else "0"//是否要加中国语音套餐
            "business" and getCheckedPackageIds()
            //运营商
            "netOper" and operator.text.toString()
            //网络ccid
            "netCcid" and ccid.toTrimsString()
            //网络号码
            "netPhone" and phone.toTrimsString()
            //业务类型 转网
            "serviceType" and "2"
            //是否代办点
            if (check_agent_card.isChecked) {//代办点
                "simCardType" and "4"
                "hallId" and hallId
            } else {
                "simCardType" and "2"
            }
            "answer" and answer
            //客服代码
            val kefuCode = service_code.toTrimsString()
            // kefuCode is left out of the body when the service code is blank.
            if (kefuCode.isNotBlank()) {
                "kefuCode" and kefuCode
            }
            //sim卡图片
            val file = File(photoPath!!)
            // The SIM photo is attached only if the file exists; otherwise the request goes out
            // without netSimImg.
            if (file.exists()) {
                "netSimImg" and file
            }
            // Each response code from 101 to 104 has its own handler, all built on the same
            // NextStepHolder.
            onStart = TransferNextLoadingDone(holder)::invoke
            request = TransferNextRequest(this)::invoke
            success = { transferNextCoroutine2(holder, it) }
            onCode101 = TransferNextHandler(holder)::invoke
            onCode102 = TransferBusinessNextContinuation(holder)::invoke
            onCode103 = TransferNextShower(holder)::invoke
            onCode104 = TransferNextCoroutine(holder)::invoke
            onError = TransferNextErrorCallback(holder)
        }
    }
}
