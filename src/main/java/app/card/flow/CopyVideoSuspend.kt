package app.card.flow

import android.app.Activity
import android.net.Uri
import androidx.core.os.bundleOf
import app.util.AppUtils
import com.fendelix.open.card.OpenCardRecordingUIF
import com.fendelix.open.card.camera.CameraXRecordingUIF
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies a picked mp4 ([uri]) into the app's video folder (run on an IO coroutine), then hands the
 * copy to the recording step as a finished recording (result 16). A failed copy only shows why.
 */
class CopyVideoSuspend(private val uif: OpenCardRecordingUIF, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val copy = try {
            val file = File(CameraXRecordingUIF.createVideoPath(uif._mActivity))
            uif._mActivity.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) {
            uif.loadRemoveAll()
            if (copy == null) {
                AppUtils.showToast("视频读取失败")
            } else {
                uif.onFragmentResult(16, Activity.RESULT_OK, bundleOf("url" to copy.absolutePath))
            }
        }
    }
}
