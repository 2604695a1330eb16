package app.image2

import android.view.View
import com.fendelix.photo.ImgSelectUIF
import q.v.s_2

class SelectOkClickListener(
    private val imgSelectUif: ImgSelectUIF
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Cropping starts only when at least one image is checked.
        if (imgSelectUif.checkedCount > 0) {
            imgSelectUif.startCrop()
        } else {
            s_2.C4("请选择图片")
        }
    }
}
