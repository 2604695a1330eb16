/*
 * After the permission flow, launches a camera with request code 99 and stores the target file and
 * its Uri on the photo fragment. When showCropper is set, it opens the in-app CameraX screen and
 * passes the absolute file path. Otherwise it sends the system capture intent with a Uri chosen by
 * API level. A denial only shows a toast.
 */
package app.image2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.permission.PermissionObserver
import com.fendelix.photo.BasePhotoUIF
import com.fendelix.photo.take.CameraXTakePhotoUIA
import java.io.File
import app.util.AppUtils

class TakePhotoAction(
    private val photoFragment: BasePhotoUIF,
    context: Context
) : PermissionObserver(context) {
    override fun onDenied() {
        AppUtils.showToast("请开启相关权限")
    }

    override fun onFinished() {
        if (photoFragment.showCropper) {
            photoFragment.cameraFile = AppUtils.defaultFile()
            // On this branch the Uri is a plain file Uri, because the CameraX screen receives the
            // absolute path in EXTRA_OUTPUT, not the Uri.
            photoFragment.cameraUri = Uri.fromFile(photoFragment.cameraFile)
            val intent = Intent(photoFragment._mActivity, CameraXTakePhotoUIA::class.java)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFragment.cameraFile!!.absolutePath)
            // sourceType is forwarded unchanged as the "type" extra.
            intent.putExtra("type", photoFragment.sourceType)
            photoFragment.startActivityForResult(intent, 99)
        } else {
            //拍照
            val cameraFile: File = AppUtils.defaultFile()
            photoFragment.cameraFile = cameraFile
            val uri: Uri? =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val appContext = AppUtils.context
                    Build.VERSION.SDK_INT.let {
                        if (it >= 24)
                            FileProvider.getUriForFile(
                                appContext,
                                appContext.packageName + ".file_provider",
                                cameraFile
                            ) else
                            Uri.fromFile(cameraFile)
                    }
                } else {
                    AppUtils.showToast("您的手机没有SD卡，无法完成操作")
                    // Without mounted external storage, cameraUri is set to null.
                    null
                }
            photoFragment.cameraUri = uri
            //打开相机
            val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With EXTRA_OUTPUT, the system camera writes the full-size image to cameraUri instead
            // of returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFragment.cameraUri)
            photoFragment.startActivityForResult(intent, 99)
        }
    }

}
