package app.photo.camera

import android.app.Activity
import android.view.View
import com.fendelix.photo.R
import com.fendelix.photo.take.CameraXTakePhotoUIA

/**
 * The buttons over a taken photo: index 0 hides it so the next shot can be taken (into the same
 * file), 1 keeps it and returns RESULT_OK to the caller, which reads the file it named.
 */
class TakeButtonListener(private val index: Int, private val activity: CameraXTakePhotoUIA) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 0) {
            activity.findViewById<View>(R.id.include_take_success).visibility = View.GONE
        } else {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
