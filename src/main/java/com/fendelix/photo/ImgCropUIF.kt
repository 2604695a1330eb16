/*
 * Crops a queue of images one at a time, using the image list under "list" and CropImageOptions
 * under "bean". A click from the head bar calls onViewClick, which saves the crop to the
 * configured output Uri or to a new cache file. CropImageView then calls the listener set in
 * initView. A successful crop is compressed with Luban and handed to CropResultCallback, together
 * with the shared resultNames list. A failed crop goes straight to advanceCropQueue.
 * advanceCropQueue drops the head of the queue and either loads the next image or returns
 * resultNames to the previous fragment and closes this screen.
 */
package com.fendelix.photo

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.theartofdev.edmodo.cropper.CropImageOptions
import app.image2.CropResultCallback
import app.image2.GifFilter2
import com.theartofdev.edmodo.cropper.CropImageView
import com.fendelix.photo.bean.ImgSelectBean
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.AppUtils
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import top.zibin.luban.Luban

class ImgCropUIF:LoadHeadBarUIF(), app.listener.OnViewClickListener{
    lateinit var mOptions: CropImageOptions
    /**
     * Works as a queue: index 0 is always the image on screen, and advanceCropQueue removes it
     * once it is handled.
     */
    var selectedImages = arrayListOf<ImgSelectBean>()
    /**
     * The same list is passed into every CropResultCallback and is returned under "list" when the
     * queue empties.
     */
    var resultNames:java.util.ArrayList<CharSequence?> = ArrayList()
    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitleAndRightText("裁剪", "确定")
        // onViewClick ignores viewId, so any click the head bar reports starts a save.
        headBar.onViewClickListener = this
    }

    override fun getContentLayout(): Int {
        return R.layout.uif_img_crop
    }

    override fun initView() {
        // The list must be non-empty, because element 0 is loaded at once and an empty list throws
        // here.
        selectedImages = arguments?.getSerializable("list") as ArrayList<ImgSelectBean>
        requireView().findViewById<CropImageView>(R.id.crop_image)
            .setImageUriAsync(selectedImages[0].imgUri)
        // "bean" is required; a missing value throws on the non-null assertion.
        this.mOptions= arguments?.getParcelable<CropImageOptions>("bean")!!
        requireView().findViewById<CropImageView>(R.id.crop_image).setOnCropImageCompleteListener(object :CropImageView.OnCropImageCompleteListener{
            override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
                // A null error saves the crop; otherwise the message is shown and the queue advances
                // with no file to delete.
                if (result.error == null) {
                    // Runs in lifecycleScope, so it is cancelled along with the fragment's
                    // lifecycle.
                    lifecycleScope.launch {
                        val filter = ArrayList<Uri?>()
                        // The first Uri collected from result.uri is preferred; when none is found,
                        // result.uri itself is saved.
                        AppUtils.collectImageSource(result.uri, filter)

                        if (filter.isNotEmpty()) {
                            saveCropResult(this@ImgCropUIF, filter[0], resultNames,result);
                        } else {
                            saveCropResult(this@ImgCropUIF, result.uri, resultNames, result);
                        }
                    }
                } else {
                    AppUtils.showToast("裁剪失败" + result.error.message)
                    advanceCropQueue(this@ImgCropUIF, null);
                }
            }
        })
    }

    companion object {
        private fun saveCropResult(
            fragment: ImgCropUIF,
            imageCacheFileOrUri: Any?,
            resultNames: java.util.ArrayList<CharSequence?>,
            result: CropImageView.CropResult) {
            // A Uri is loaded as a Uri; any other value is cast to File. The original object is
            // also passed to CropResultCallback.
            val p = Luban.with(fragment._mActivity)
            if (imageCacheFileOrUri is Uri) {
                // imageCacheFileOrUri是Uri
                val uri = imageCacheFileOrUri
                p.load(uri)
            } else {
                // imageCacheFile是File
                val imageCacheFile = imageCacheFileOrUri as File
                p.load(imageCacheFile)
            }
            // Uses the same Luban settings as the non-crop path in BasePhotoUIF, but with
            // GifFilter2 and a crop-specific callback.
            p.setTargetDir(AppUtils.getCacheDirPath())
            p.ignoreBy(100)
            p.filter(GifFilter2)
            p.setCompressListener(CropResultCallback(fragment, resultNames, result, imageCacheFileOrUri))
            p.launch()
        }

        /** Deletes the given temporary file and crops the next image, or returns the results when none is left. */
        fun advanceCropQueue(fragment: ImgCropUIF, imagePath: String?) {
            // A null or empty path skips deletion, and so does a path whose file no longer exists.
            if (!imagePath.isNullOrEmpty()) {
                val tempTargetFile = File(imagePath)
                if (tempTargetFile.exists()) {
                    tempTargetFile.delete()
                }
            }

            // This expects at least one queued image; removeAt(0) on an empty list throws.
            fragment.selectedImages.removeAt(0)
            if (fragment.selectedImages.isNotEmpty()) {
                // Loads the next image, which is saved only after another head bar click.
                fragment.requireView().findViewById<CropImageView>(R.id.crop_image)
                    .setImageUriAsync(fragment.selectedImages[0].imgUri)
            } else {
                val bundle = Bundle()
                // For example, with three images this branch runs after the third removal leaves
                // the queue empty.
                bundle.putCharSequenceArrayList("list", fragment.resultNames)
                // 98: request code of the crop result
                fragment.preFragment?.onFragmentResult(98, Activity.RESULT_OK, bundle)
                // The screen pops even when preFragment is null, in which case the result is not
                // delivered.
                fragment.pop()
            }
        }
    }

    override fun onViewClick(viewId: Int, view: View) {
        // When outputUri is null or EMPTY, a new temp file is made in the cache dir. Its prefix is
        // the current millis, and its suffix follows the compress format, so PNG gives ".png".
        // Formats other than JPEG, PNG and WEBP fall back to ".jpg".
        var output = mOptions.outputUri
        var outputUri = Uri.EMPTY
        if (output == null || output == Uri.EMPTY) {
            try {
                val suffix: String
                when (mOptions.outputCompressFormat) {
                    Bitmap.CompressFormat.JPEG -> {
                        suffix = ".jpg"
                        outputUri = Uri.fromFile(File.createTempFile(System.currentTimeMillis().toString(), suffix,File( AppUtils.getCacheDirPath())))
                    }

                    Bitmap.CompressFormat.PNG -> {
                        suffix = ".png"
                        outputUri = Uri.fromFile(File.createTempFile(System.currentTimeMillis().toString(), suffix,File( AppUtils.getCacheDirPath())))
                    }

                    Bitmap.CompressFormat.WEBP -> {
                        suffix = ".webp"
                        outputUri = Uri.fromFile(File.createTempFile(System.currentTimeMillis().toString(), suffix,File( AppUtils.getCacheDirPath())))
                    }
                    else -> {
                        suffix = ".jpg"
                        outputUri = Uri.fromFile(File.createTempFile(System.currentTimeMillis().toString(), suffix,File( AppUtils.getCacheDirPath())))
                    }
                }
            } catch (e: IOException) {
                // A failure to create the file turns into an unchecked exception thrown from the
                // click handler.
                throw RuntimeException("创建临时文件失败", e)
            }
        }else{
            outputUri=output
        }
        // Finishes asynchronously through the listener set in initView, using the quality, request
        // size and size options from mOptions.
        requireView().findViewById<CropImageView>(R.id.crop_image)
            .saveCroppedImageAsync(outputUri,mOptions.outputCompressFormat,mOptions.outputCompressQuality,mOptions.outputRequestWidth,mOptions.outputRequestHeight,mOptions.outputRequestSizeOptions)
    }

    override fun onDestroyView() {
        // The listener is cleared before super so that a pending save cannot call back into a
        // destroyed view.
        requireView().findViewById<CropImageView>(R.id.crop_image).setOnCropImageCompleteListener(null)
        super.onDestroyView()
    }

}
