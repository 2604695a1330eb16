/*
 * Handles compression of one cropped image. On success it records the compressed path, advances
 * the crop queue and may delete the original file. On failure it shows a toast and advances the
 * queue anyway.
 */
package app.image2

import com.theartofdev.edmodo.cropper.CropImageView
import com.fendelix.photo.ImgCropUIF
import java.io.File
import app.util.AppUtils
import top.zibin.luban.OnCompressListener

class CropResultCallback(
    private val imgCropUif: ImgCropUIF,
    private val resultList: ArrayList<CharSequence?>,
    private val cropResult: CropImageView.CropResult,
    private val originalFile: Any?
) : OnCompressListener {
    override fun onStart() {}
    override fun onSuccess(file: File?) {
        resultList.add(file!!.absolutePath)
        // The crop output path is passed only when it differs from the compressed file's path;
        // otherwise null is passed.
        ImgCropUIF.advanceCropQueue(imgCropUif, cropResult.uri.path.takeIf { it != file.absolutePath })
        if (originalFile !== null && originalFile is File) {
            // Only an original file of at least 102400 bytes is deleted; smaller originals are
            // kept.
            if (originalFile.length() >= 102400) {
                originalFile.delete()
            }
        }
    }

    override fun onError(t: Throwable?) {
        AppUtils.showToast("压缩失败${t?.message}")
        // The queue still moves on after a failure, with the uncompressed crop path.
        ImgCropUIF.advanceCropQueue(imgCropUif, cropResult.uri.path)
    }

}
