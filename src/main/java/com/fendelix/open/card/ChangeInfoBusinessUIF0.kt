/*
 * A form page for a type "4" information change that collects a new 10-character phone number, a
 * 19-character ccid and a photo of the SIM card, then sends them as one multipart upload. Click
 * handlers set up in onLazyInitView either open the image picker or swap to the sibling
 * ChangeInfoBusinessUIF1 page. The parent's fragments[0] slot records which of the two pages is
 * shown. A picked photo comes back through onFragmentResult into photoPath, which checkInput
 * requires and postBusiness attaches. After a successful upload, the parent fragment reloads its
 * records.
 */
package com.fendelix.open.card

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.image.ImageLoader
import app.network.httpRequest
import app.network.httpUpload
import app.permission.PermissionObserver
import app.util.WatermarkUtil
import app.util.isFilled as checkNotEmpty
import app.util.addFile as file
import app.util.addParam as param
import app.util.toast
import com.tbruyelle.rxpermissions2.RxPermissions
import com.fendelix.open.card.bean.BusinessB
import kotlinx.android.synthetic.main.uif_change_info_business0.*
import java.io.File
import app.util.showToast as toast
import app.card.flow.BusinessEditFetch
import app.card.flow.ChangeInfoBusinessHolder
import app.card.flow.ChangeInfoEditCompletion
import app.card.flow.ChangeInfoEditCoroutine
import app.card.flow.ChangeInfoEditLambda
import app.card.flow.ChangeInfoEditMessageContinuation
import app.card.flow.EditErrorHandler
import app.card.flow.changeInfoNextCoroutine2
import app.card.flow.runChangeInfoBusinessEdit

class ChangeInfoBusinessUIF0 : OpenCardBusinessUserUIF() {
    override fun getContentLayout(): Int =
        R.layout.uif_change_info_business0

    /**
     * Checks run in order and stop at the first failure, so a missing SIM photo is reported before
     * a bad length. For example, a 9-character phone returns false with phone_error, and an
     * 18-character ccid returns false with the SIM error tip. The agreement check comes last and
     * shows a text toast.
     */
    override fun checkInput(): Boolean {
        if (!ccid.checkNotEmpty()
            || !phone.checkNotEmpty())
            return false
        if (photoPath.isNullOrEmpty()) {
            toast(R.string.open_card_upload_sim)
            return false
        }
        if (phone.text.length != 10) {
            toast(R.string.phone_error)
            return false
        }
        if (ccid.text.length != 19) {
            toast(R.string.open_card_sim_error_tip)
            return false
        }
        if (!agreement.isChecked) {
            "请阅读并勾选《服务条款协议书》".toast()
            return false
        }
        return true
    }

    /**
     * Without an "id" argument nothing is loaded and both switch links stay visible. With one,
     * both links are hidden and the existing record is fetched.
     */
    override fun loadPackages() {
        val pkgId = arguments?.getString("id") ?: return
        change_post_info1.visibility = View.GONE
        change_post_info2.visibility = View.GONE
        loadBusiness(pkgId)
    }

    /**
     * Shared click handler: index 0 switches to the other page, index 1 opens the SIM image picker.
     */
    class ClickListener(private val index: Int, private val fragment: Any) : View.OnClickListener {
        /**
         * Index 1 sets pickedIndex to 1 before the picker opens, which lets onFragmentResult
         * recognise the result as the SIM photo.
         */
        override fun onClick(v: View?) {
            when(index) {
                0 -> {
                    (fragment as ChangeInfoBusinessUIF0).switchToPage("")
                }
                1 -> {
                    val that = fragment as ChangeInfoBusinessUIF0
                    that.pickedIndex = 1
                    that.sourceType = 2
                    that.showPicker(that.childFragmentManager)
                }
                else -> throw NullPointerException()
        }
    }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        change_post_info2.setOnClickListener(ClickListener(0, this))
        // Starting from an empty path makes checkInput reject the form until a photo has been
        // picked.
        photoPath = ""
        sim_img.setOnClickListener(ClickListener(1, this))
        // The READ_PHONE_STATE request runs before the SIM dialog, and the dialog opens from
        // onFinished.
        iccid_get.setOnClickListener {
            RxPermissions(_mActivity)
                .requestEach(Manifest.permission.READ_PHONE_STATE).subscribe(object : PermissionObserver(_mActivity) {
                    override fun onFinished() {
                        showHasSimDialog()
                    }
                })
        }
    }

    /**
     * parent.fragments[0] holds the page currently shown. The method returns early if that page is
     * already the other one. An existing instance is shown and the current one hidden, instead of
     * starting a duplicate. A new page gets an "id" argument only when id is not blank, so the ""
     * passed by ClickListener index 0 yields a page without one.
     */
    fun switchToPage(id: String?) {
        val parent = parentFragment as OpenCardMainAgentUIF
        if (parent.fragments[0] is ChangeInfoBusinessUIF1) return
        val page = findFragment(ChangeInfoBusinessUIF1::class.java)
        val newPage = if (null == page) {
            val created = if (id.isNullOrBlank()) ChangeInfoBusinessUIF1() else ChangeInfoBusinessUIF1().apply {
                arguments = Bundle().apply { putString("id", id) }
            }
            start(created)
            created
        } else {
            parent.showHideFragment(page, parent.fragments[0])
            page
        }
        parent.fragments[0] = newPage
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only a result with request code 98, RESULT_OK and a bundle is handled, and only the
        // first entry of its "list" is used.
        if (requestCode == 98 && resultCode == Activity.RESULT_OK && data != null) {
            val photoList = data.getCharSequenceArrayList("list")
            if (photoList != null) {
                val path = photoList[0]?.toString()
                if (path != null) {
                    photoPath = path
                    // The watermark call runs on the file before the image is loaded into sim_img,
                    // and only for the SIM picker slot.
                    if (pickedIndex == 1) {
                        WatermarkUtil.addWatermark(photoPath!!)
                        ImageLoader.loadFile(this, File(photoPath!!),
                            sim_img)
                    }
                }
            }
        }
    }

    override fun getBusinessType(): String {
        // Matches the serviceType "4" that postBusiness sends.
        return "4"
    }

    /**
     * One holder wrapping this fragment is shared by every callback object, so they all act on the
     * same page.
     */
    override fun loadBusiness(id: String) {
        include_service_code.visibility = View.GONE
        lifecycleScope.httpRequest<BusinessB> {
            val holder = ChangeInfoBusinessHolder(this@ChangeInfoBusinessUIF0)
            request = BusinessEditFetch(holder)::invoke
            onStart = ChangeInfoEditCompletion(holder)::invoke
            onCode101 = ChangeInfoEditLambda(holder)::invoke
            success = ChangeInfoEditCoroutine(holder)::invoke
            onCode102 = { runChangeInfoBusinessEdit(holder, it) }
            onCode103 = ChangeInfoEditMessageContinuation(holder)::invoke
            onError = EditErrorHandler(holder)::invoke
        }
    }

    override fun postBusiness(recordId: String) {
        val parent = parentFragment as OpenCardMainAgentUIF
        lifecycleScope.httpUpload<com.google.gson.JsonObject> {
            val params = partList
            params.param("act", "postBusiness")
            params.param("recordId", recordId)
            params.param("alterPhone", phone.text.toString())
            params.param("alterCcid", ccid.text.toString())
            params.param("serviceType", "4")
            // The photo part is added only if the file exists, so an empty or stale path sends the
            // text fields alone.
            val file = File(photoPath!!)
            if (file.exists())
                params.file("alterSimImg", file)
            params.param("answer", answer)
            val serviceCode = service_code.text.toString()
            // The service code is sent only when it contains non-blank text.
            if (serviceCode.isNotBlank())
                params.param("kefuCode", serviceCode)
            request = { changeInfoNextCoroutine2(this) }
            onStart = { loading(true) }
            // Codes 101 to 103 clear the loading state and show the returned message. An unknown
            // code pops this page, and an error only turns loading off.
            onCode101 = { loadRemoveAll(); it.toast() }
            // The parent's records are shown when the request ends. The parent is captured
            // before the request starts.
            success = {
                parent.obtainRecord()
            }
            onUnknownCode = { pop() }
            onCode102 = { loadRemoveAll(); it.toast() }
            onCode103 = { loadRemoveAll(); it.toast() }
            onError = { loading(false) }
        }
    }
}
