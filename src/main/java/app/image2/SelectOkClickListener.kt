/*
 * Handles the confirm button. With at least one image checked it moves to the crop screen; with
 * none it shows a toast asking the user to choose an image.
 */
package app.image2

import android.view.View
import com.fendelix.photo.ImgSelectUIF
import app.util.AppUtils

class SelectOkClickListener(
    private val imgSelectUif: ImgSelectUIF
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (imgSelectUif.checkedCount > 0) {
            imgSelectUif.startToCropUIF()
        } else {
            AppUtils.showToast("请选择图片")
        }
    }
}
