/*
 * Account page for an agent: it shows the profile picture and the stored phone number, lets the
 * user pick a new portrait, and uploads it when the head bar save menu is tapped. The picture
 * comes first from an optional url argument and later from the picker result in onFragmentResult,
 * which stores its path in photoPath. onViewClick starts uploadPortrait only once photoPath is
 * set, and uploadPortrait sends the photo as a multipart form with each server result code routed
 * to its own handler. The class is open so UserPersonalUiF can reuse the page and swap the upload
 * handlers and the password route.
 */
package com.fendelix.common.personal

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.image.ImageLoader
import app.dialog2.JsonCrypto
import app.personal.request.AgentRequestFailure
import app.personal.request.AgentRequestFetch
import app.personal.request.AgentRequestLoadingStop
import app.personal.request.AgentRequestShowDialog
import app.personal.request.AgentRequestShowMessage
import app.personal.request.AgentRequestSuccess
import app.personal.request.AgentRequestToast
import app.personal.request.BusinessEditCallback
import app.listener.OnViewClickListener
import app.network.httpUpload
import app.util.YSPUtil as SharedPrefs
import app.util.AppUtils
import app.util.addFile
import app.util.addParam
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.common.R
import com.fendelix.photo.BasePhotoUIF
import com.fenmerix.headbar.HeadBar
import com.google.gson.JsonObject
import me.yokeyword.fragmentation.ISupportFragment
import java.io.File

open class AgentPersonalUiF : BasePhotoUIF(), OnViewClickListener, BusinessEditCallback {
    /**
     * Supplies BusinessEditCallback with this fragment.
     */
    override val owner: AgentPersonalUiF get() = this
    // index 0 picks a photo, index 1 opens the password reset page
    internal class ClickListener(
        private val index: Int, private val fragment: AgentPersonalUiF
    ) : View.OnClickListener {
        /**
         * initView creates only indices 0 and 1; index 0 opens the picker on the child fragment
         * manager.
         */
        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    val fm = fragment.childFragmentManager
                    fragment.showPicker(fm)
                }
                // The route's navigation result is cast to ISupportFragment so it can be pushed
                // onto the fragment stack.
                1 -> fragment.start(
                    ARouter.getInstance().build("/login/forget/agent").navigation() as ISupportFragment
                )
                else -> throw NullPointerException()
            }
        }
    }

    override fun getContentLayout(): Int =
        R.layout.uif_personal

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitleAndMenu(getString(R.string.account_title), R.mipmap.ic_menu_save)
        headBar.onViewClickListener = this
    }

    override fun initView() {
        needsCrop = true
        showCropper = false
        // Without arguments or a url entry, the image view keeps whatever the layout gives it.
        if (arguments != null) {
            val url = requireArguments().getString("url")
            if (url != null) {
                // A value starting with http is loaded as a remote image; anything else, such as
                // /sdcard/a.jpg, is opened as a File.
                if (url.startsWith("http")) ImageLoader.loadUrlWithOptions(
                    this,
                    url,
                    requireView().findViewById(R.id.person_img),
                    ImageLoader.buildOptions(3)
                ) else ImageLoader.loadFileWithOptions(
                    this,
                    File(url),
                    requireView().findViewById(R.id.person_img),
                    ImageLoader.buildOptions(3)
                )
            }
        }
        val phoneView = requireView().findViewById<TextView>(R.id.person_phone)
        phoneView.text = JsonCrypto.format(SharedPrefs.getPhone())
        requireView().findViewById<View>(R.id.person_img)
            .setOnClickListener(ClickListener(0, this))
        requireView().findViewById<View>(R.id.change_password)
            .setOnClickListener(ClickListener(1, this))
    }

    /**
     * Any head bar click lands here and index is not checked, so a save tap either warns that no
     * photo was picked or uploads it.
     */
    override fun onViewClick(index: Int, v: View) {
        if (photoPath == null) AppUtils.showToast(R.string.account_edit_photo) else {
            uploadPortrait()
        }
    }

    open fun uploadPortrait() {
        lifecycleScope.httpUpload<JsonObject> {
            onStart = { AgentRequestLoadingStop(this@AgentPersonalUiF) }
            partList.addParam("act", "useEditInfo")
            // photoPath!! relies on onViewClick having found it non-null before calling
            // uploadPortrait.
            partList.addFile("portrait", File(photoPath!!))
            // The unqualified this refers to the nearest lambda receiver, not to the fragment the
            // other handlers receive.
            request = { AgentRequestFetch(this) }
            success = { AgentRequestSuccess(this@AgentPersonalUiF, it) }
            onCode101 = { AgentRequestToast(this@AgentPersonalUiF, it) }
            onCode102 = { AgentRequestShowDialog(this@AgentPersonalUiF, it) }
            onCode103 = { AgentRequestShowMessage(this@AgentPersonalUiF, it) }
            onError = { AgentRequestFailure(this@AgentPersonalUiF, it) }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Results for other request codes, or picks that did not return RESULT_OK, leave photoPath
        // unchanged.
        if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            // The first entry of the returned list becomes the new photo; a null data bundle or a
            // missing list sets photoPath to null, and then no image is loaded.
            photoPath = data?.getCharSequenceArrayList("list")?.get(0)?.toString()
            if (photoPath != null) ImageLoader.loadFileWithOptions(
                this,
                File(photoPath!!),
                requireView().findViewById(R.id.person_img),
                ImageLoader.buildOptions(3)
            )
        }
    }
}
