/*
 * Collects a signature image for the card-opening flow and keeps it in one fixed PNG file in the
 * activity's external "sign" directory. The file is filled either by copying an image picked from
 * the gallery or by the full-screen signature screen. Both are started with request code 24, and
 * onActivityResult then reloads the preview. The buttons wired in onLazyInitView pick, draw, reset
 * or submit. Submit checks signatureRequired against hasSignature before it shows a confirmation
 * dialog. nextStep hands the record id to whichever screen sits first in the parent's fragments.
 */
package com.fendelix.open.card

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.card.flow.CardSignatureSetup
import app.card.flow.SignatureClickListener2
import app.dialog.TipDialog
import app.image.ImageLoader
import app.network.httpRequest
import app.util.SecurityUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenmerix.ui.base.load.LoadUIF
import app.util.showToast as showCenterToast
import kotlinx.android.synthetic.main.uif_open_card_signature.*
import java.io.File

class OpenCardSignatureUIF : LoadUIF() {

    /**
     * Set in initView from the parent fragment. The cast throws if this fragment is hosted by any
     * other parent type.
     */
    lateinit var parentUIF: OpenCardMainAgentUIF
    /**
     * Stays null until loadSignature runs, so hasSignature and reset only see the file after that.
     */
    var signatureFile: File? = null
    /**
     * Built on the first submit and reused afterwards; its listener is replaced on every submit.
     */
    val signDialog by lazy {
        TipDialog()
    }

    // 是否必填
    var signatureRequired = true

    override fun getContentLayout(): Int {
        return R.layout.uif_open_card_signature
    }

    override fun initView() {
        parentUIF = parentFragment as OpenCardMainAgentUIF
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the gallery pick and the full-screen signature start with code 24. A picked image
        // is copied into the fixed signature file, which is then reloaded.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            SecurityUtil.isAgentApp()
            // A result without a URI copies nothing, and loadSignature just shows whatever the
            // fixed file now holds.
            data?.data?.let { copyPickedSignature(it) }
            loadSignature()
        }
    }

    private fun copyPickedSignature(uri: Uri) {
        // Same path that loadSignature reads, so a picked image overwrites any earlier signature.
        // If the stream is null, the file is left untouched.
        val target = File(_mActivity.getExternalFilesDir("sign"), "open_card_name.png")
        _mActivity.contentResolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { input.copyTo(it) }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (SecurityUtil.isAgentApp()) {
            // Only when the "type" argument is 1 is an existing signature file shown as soon as
            // the view opens.
            if (arguments?.getInt("type") == 1) {
                loadSignature()
            }
        }
        if (SecurityUtil.isAgentApp()) {
            // Picking from the gallery by tapping the image is only offered in the agent app.
            img.setOnClickListener(ActionClickListener(0))
        }
        touch_tip.setOnClickListener(ActionClickListener(1))
        reset.setOnClickListener(ActionClickListener(2))
        ok.setOnClickListener(ActionClickListener(3))
        if (SecurityUtil.isAgentApp()) {
            signature_tip.text = getString(R.string.open_card_signature_input_tip_agent)
            arguments?.getString("id")?.let {
                // Runs under the fragment's lifecycleScope, and only when an "id" argument is
                // present.
                lifecycleScope.httpRequest(CardSignatureSetup(this, it))
            }
        }
    }

    private fun loadSignature() {
        signatureFile = File(_mActivity.getExternalFilesDir("sign"), "open_card_name.png")
        if (hasSignature()) {
            img.visibility = View.VISIBLE
            // Memory and disk caching are both off because the same path is rewritten. A cached
            // copy would show the previous signature.
            val options = RequestOptions().placeholder(R.mipmap.pic_normal_placeholder)
                .error(R.mipmap.pic_normal_placeholder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            ImageLoader
                    .loadFileWithOptions(this, signatureFile, img, options)
        }
    }

    fun hasSignature(): Boolean {
        // False when the path is unset or the file has been deleted by reset.
        return signatureFile?.exists() ?: false
    }

    /**
     * After the signature of record [recordId] is sent: an activation sends the scanned SIM
     * (postSimCard); every other flow sends its business step (postBusiness).
     */
    fun nextStep(recordId: String) {
        // If the first fragment is neither type, the call does nothing.
        when (val first = parentUIF.fragments[0]) {
            is OpenCardActiveUIF -> first.submitSimCard(recordId)
            is OpenCardBusinessUserUIF -> first.postBusiness(recordId)
        }
    }

    /**
     * action selects the button: 0 gallery, 1 full-screen, 2 reset, 3 submit.
     */
    private inner class ActionClickListener(private val action: Int) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            if (action == 0) {// 选择签名图片
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                startActivityForResult(intent, 24)
            } else if (action == 1) {// 使用全屏签名
                SecurityUtil.isAgentApp()
                val intent = Intent(_mActivity, OpenCardSignatureFullUIA::class.java)
                startActivityForResult(intent, 24)
            } else if (action == 2) {// 重置
                img.visibility = View.GONE
                signatureRequired = true
                // After the delete, hasSignature returns false, so submit blocks again while
                // signatureRequired is true.
                signatureFile?.delete()
            } else if (action == 3) {// 提交
                // Submission is blocked only when a signature is required and the file is missing.
                if (signatureRequired && !hasSignature()) {
                    showCenterToast(R.string.open_card_signature_tip)
                    return
                }
                signDialog.configure(content = getString(R.string.open_card_signature_ok_tip))
                signDialog.listener = SignatureClickListener2(this@OpenCardSignatureUIF)
                signDialog.showTip(childFragmentManager)
            }
        }

    }

}
