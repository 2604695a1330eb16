/*
 * Shows a photo-source dialog, asks for permissions for the chosen option, and hands off to
 * TakePhotoAction or SelectPhotoAction. When the camera result arrives (request 99), it either
 * wraps the photo in a one-item list and opens ImgCropUIF with cropOptions, or compresses the
 * captured file with Luban and reports to PhotoCompressCallback. cameraUri, cameraFile and
 * needsCrop are read only in onActivityResult, so they must be set before the capture returns.
 * Subclasses can override interceptStart to open the crop screen themselves.
 */
package com.fendelix.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.theartofdev.edmodo.cropper.CropImageOptions
import app.ui.photo.PhotoDialog
import app.image2.GifFilter1
import app.image2.PhotoCompressCallback
import app.image2.SelectPhotoAction
import app.image2.TakePhotoAction
import com.fendelix.photo.bean.ImgSelectBean
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.AppUtils
import java.io.File
import me.yokeyword.fragmentation.SupportFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import top.zibin.luban.Luban

/**
 * Base screen that lets the user take or pick a photo, then either compresses it
 * or hands it to [ImgCropUIF] for cropping.
 */
abstract class BasePhotoUIF :LoadHeadBarUIF(){
    val picker : PhotoDialog by lazy { PhotoDialog() }
    var selectLimit = 1
    var pickedIndex = -1
    /**
     * Built once on first use, so every crop started here gets the same instance with an 800 by
     * 800 cap. ImgCropUIF reads outputRequestWidth and outputRequestHeight from it when it saves.
     */
    val cropOptions :CropImageOptions by lazy {
        CropImageOptions().apply {
            maxCropResultWidth=800
            maxCropResultHeight=800
            outputRequestWidth= 800
            outputRequestHeight= 800
        }
    }
    var photoPath :String?=null
    @JvmField
    var showCropper = true
    var cameraUri:Uri?=null
    var cameraFile:File?=null
    var sourceType  = -1
    var needsCrop  = false
    fun showPicker(manager: FragmentManager) {
        // The listener is replaced on every call, so only the latest subscriber actions are used.
        picker.listener = object : PhotoDialog.Listener{
            override fun onOptionSelected(view: View, viewId: Int) {
                // option 0 also needs the camera permission
                if (viewId == 0) {
                    // requestEach emits one result per permission, so the action receives each
                    // permission separately rather than a single combined grant.
                    RxPermissions(_mActivity)
                        .requestEach(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe(TakePhotoAction(this@BasePhotoUIF,_mActivity))
                }else{
                    // Every viewId other than 0 takes this branch, which asks only for the storage
                    // permissions.
                    RxPermissions(_mActivity)
                        .requestEach(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe(SelectPhotoAction(this@BasePhotoUIF, _mActivity))
                }
                // The dialog closes right after subscribing, without waiting for the permission
                // results.
                picker.dismiss()
            }
        }
        // Only one dialog instance exists, so it is not shown again while it is already added. Any
        // exception from show is discarded, and the dialog then does not appear.
        if (!picker.isAdded) {
            try {
                picker.show(manager, "photo")
            }catch (e:java.lang.Exception) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 99: result of the camera capture written to cameraUri / cameraFile
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                if (needsCrop ) {
                    // The single camera image goes through the same list-based queue that
                    // ImgCropUIF uses for several images.
                    val list = ArrayList<ImgSelectBean>()
                    val e = ImgSelectBean()
                    e.imgUri=cameraUri!!
                    list.add(e)
                    val uccrop=cropOptions
                    val bundle = Bundle()
                    // These keys must match the ones ImgCropUIF.initView reads; "bean" is required
                    // there.
                    bundle.putSerializable("list", list)
                    bundle.putParcelable("bean", uccrop)
                    val cropUIF = ImgCropUIF()
                    cropUIF.setArguments(bundle)
                    // When a subclass returns true, it has handled navigation itself and the base
                    // start is skipped.
                    if(!interceptStart(cropUIF)){
                        start(cropUIF)
                    }
                }else{
                    // Writes into the app cache dir. Files under the ignoreBy threshold are not
                    // compressed, and GifFilter1 decides which inputs are compressed.
                    val  p= Luban.with(_mActivity)
                    p.load(cameraFile)
                    p.setTargetDir(AppUtils.getCacheDirPath())
                    p.ignoreBy(100)
                    p.filter(GifFilter1)
                    p.setCompressListener(PhotoCompressCallback(this))
                    p.launch()
                }
            } else if (resultCode == Activity.RESULT_CANCELED){
                // Only a cancelled capture removes the prepared file; other result codes leave it
                // in place.
                cameraFile?.delete()
            }
        }
    }

    open fun interceptStart(uif: SupportFragment): Boolean {
        return false
    }

    override fun initHeadBar(headBar: HeadBar) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        const val FLAG_NONE = 0
    }
}
