/*
 * After the permission flow finishes, opens the image selector. The selector gets the photo
 * fragment's crop options, selection limit and crop flag as arguments under "bean", "number" and
 * "needCrop". A denial only shows a toast.
 */
package app.image2

import android.content.Context
import android.os.Bundle
import app.permission.PermissionObserver
import com.fendelix.photo.BasePhotoUIF
import com.fendelix.photo.ImgSelectUIF
import app.util.AppUtils

class SelectPhotoAction(
    private val photoFragment: BasePhotoUIF,
    context: Context
) : PermissionObserver(context) {

    override fun onDenied() {
        AppUtils.showToast("请开启相关权限")
    }

    override fun onFinished() {
        val start = ImgSelectUIF()
        val args = Bundle()
        args.putParcelable("bean", photoFragment.cropOptions)
        args.putInt("number", photoFragment.selectLimit)
        args.putBoolean("needCrop", photoFragment.needsCrop)
        start.arguments = args
        // If interceptStart returns true, the fragment handles the launch itself; only otherwise
        // is the selector started here.
        if (!photoFragment.interceptStart(start)) {
            // 选择照片
            photoFragment.start(start)
        }
    }
}
