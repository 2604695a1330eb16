/*
 * Handles compression of one camera photo. On success it delivers the compressed path to the photo
 * fragment as a one-item "list" with request code 98 and RESULT_OK, then removes the raw camera
 * file if it qualifies.
 */
package app.image2

import android.app.Activity
import android.os.Bundle
import com.fendelix.photo.BasePhotoUIF
import java.io.File
import app.util.AppUtils
import top.zibin.luban.OnCompressListener

class PhotoCompressCallback(
    private val photoUif: BasePhotoUIF
) : OnCompressListener {
    override fun onStart() {}
    override fun onSuccess(file: File?) {
        val list = ArrayList<CharSequence>()
        list.add(file!!.absolutePath)
        val bundle = Bundle()
        bundle.putCharSequenceArrayList("list", list)
        photoUif.onFragmentResult(98, Activity.RESULT_OK, bundle)
        // The raw file is deleted only when it is not the compressed output itself and is at least
        // 102400 bytes.
        if (photoUif.cameraFile != null && photoUif.cameraFile!!.path != file.path && photoUif.cameraFile!!.length() >= 102400) {
            photoUif.cameraFile!!.delete()
        }
    }
    override fun onError(t: Throwable?) {
        // On failure the camera file is deleted whatever its size.
        if (photoUif.cameraFile != null) {
            photoUif.cameraFile!!.delete()
        }
        AppUtils.showToast("压缩失败${t!!.message}")
    }
}
