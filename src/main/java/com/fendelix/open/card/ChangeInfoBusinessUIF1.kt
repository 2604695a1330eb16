/*
 * The second page of the type "4" information change, where the user enters a 10-character phone
 * number and three distinct call-out numbers. There is no photo on this page. Its structure
 * mirrors ChangeInfoBusinessUIF0: a link in onLazyInitView swaps back to that page through the
 * parent's fragments[0] slot. loadBusiness fills the form from an existing record through callback
 * objects that share one holder. postBusiness uploads the fields and then asks the parent to
 * reload its records.
 */
package com.fendelix.open.card

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import app.network.httpUpload
import app.util.isFilled as checkNotEmpty
import app.util.equalsText
import app.util.addParam as param
import app.util.toast
import com.fendelix.open.card.bean.BusinessB
import kotlinx.android.synthetic.main.uif_change_info_business1.*
import app.util.showToast as toast
import app.card.flow.ChangeInfoBusinessEditRequest
import app.card.flow.ChangeInfoBusinessHolder
import app.card.flow.ChangeInfoCauseEditCallback
import app.card.flow.ChangeInfoEditCallback
import app.card.flow.ChangeInfoEditContinuation
import app.card.flow.ChangeInfoEditContinuation2
import app.card.flow.ChangeInfoEditErrorCallback
import app.card.flow.changeInfoNextCoroutine2
import app.card.flow.runChangeInfoBusinessLoad

class ChangeInfoBusinessUIF1 : OpenCardBusinessUserUIF() {
    override fun getContentLayout(): Int =
        R.layout.uif_change_info_business1

    /**
     * The three views are resolved on first access, so that access must come after the layout
     * exists. NONE means no synchronisation, which suits use on the main thread only.
     */
    val callOutPhones by lazy(LazyThreadSafetyMode.NONE) { arrayOf(
        call_out_phone1,
        call_out_phone2,
        call_out_phone3
    )}

    /**
     * Every pair of call-out numbers must differ. For example, 1 = A, 2 = B and 3 = A fails on the
     * 1 versus 3 comparison and shows the different-numbers tip.
     */
    override fun checkInput(): Boolean {
        if (!phone.checkNotEmpty()
                || !call_out_phone1.checkNotEmpty()
                || !call_out_phone2.checkNotEmpty()
                || !call_out_phone3.checkNotEmpty())
            return false
        if (phone.text.length != 10) {
            toast(R.string.phone_error)
            return false
        }
        if (call_out_phone1.equalsText(call_out_phone2)
                || call_out_phone1.equalsText(call_out_phone3)
                || call_out_phone2.equalsText(call_out_phone3)) {
            toast(R.string.change_info_input_different_out_phone_tip)
            return false
        }
        if (!agreement.isChecked) {
            "请阅读并勾选《服务条款协议书》".toast()
            return false
        }
        return true
    }

    override fun loadPackages() {
        val pkgId = arguments?.getString("id") ?: return
        change_post_info1.visibility = View.GONE
        change_post_info2.visibility = View.GONE
        loadBusiness(pkgId)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Works like switchToPage in the other page: it returns if UIF0 is already shown, reuses
        // an existing instance, or starts a new one. The created page never carries an "id"
        // argument, so its loadPackages loads nothing.
        change_post_info1.setOnClickListener {
            val parent = parentFragment as OpenCardMainAgentUIF
            if (parent.fragments[0] is ChangeInfoBusinessUIF0) return@setOnClickListener
            val page = findFragment(ChangeInfoBusinessUIF0::class.java)
            val newPage = if (null == page) {
                val created = if ("".isBlank()) ChangeInfoBusinessUIF0() else ChangeInfoBusinessUIF0().apply {
                    arguments = Bundle().apply { putString("id", "") }
                }
                start(created)
                created
            } else {
                parent.showHideFragment(page, parent.fragments[0])
                page
            }
            // Records the page now shown, so a later switch compares against it.
            parent.fragments[0] = newPage
        }
    }

    override fun loadBusiness(id: String) {
        include_service_code.visibility = View.GONE
        // One holder wrapping this fragment is shared by every callback object.
        lifecycleScope.httpRequest<BusinessB> {
            val holder = ChangeInfoBusinessHolder(this@ChangeInfoBusinessUIF1)
            request = ChangeInfoBusinessEditRequest(holder)::invoke
            onStart = ChangeInfoEditContinuation(holder)::invoke
            onCode101 = { ChangeInfoEditContinuation2(holder, it) }
            success = { runChangeInfoBusinessLoad(holder, it) }
            onCode102 = ChangeInfoEditCallback(holder)
            onCode103 = ChangeInfoCauseEditCallback(holder)::invoke
            onError = ChangeInfoEditErrorCallback(holder)
        }
    }

    override fun postBusiness(recordId: String) {
        val parent = parentFragment as OpenCardMainAgentUIF
        lifecycleScope.httpUpload<com.google.gson.JsonObject> {
            val params = partList
            params.param("act", "postBusiness")
            params.param("recordId", recordId)
            params.param("alterPhone", phone.text.toString())
            // The three numbers are joined with commas in field order, so A, B and C are sent as
            // "A,B,C".
            params.param("alterOutPhone", "${call_out_phone1.text}," +
                    "${call_out_phone2.text},${call_out_phone3.text}")
            params.param("serviceType", "4")
            val serviceCode = service_code.text.toString()
            // The service code is sent only when it contains non-blank text.
            if (serviceCode.isNotBlank())
                params.param("kefuCode", serviceCode)
            params.param("answer", answer)
            request = { changeInfoNextCoroutine2(this) }
            onStart = { loading(true) }
            // Codes 101 to 103 clear the loading state and show the returned message. An unknown
            // code pops this page, and an error only turns loading off.
            onCode101 = { loadRemoveAll(); it.toast() }
            // The parent's records are shown when the request ends.
            success = {
                parent.obtainRecord()
            }
            onUnknownCode = { pop() }
            onCode102 = { loadRemoveAll(); it.toast() }
            onCode103 = { loadRemoveAll(); it.toast() }
            onError = { loading(false) }
        }
    }

    override fun getBusinessType(): String {
        // Matches the serviceType "4" that postBusiness sends.
        return "4"
    }
}
