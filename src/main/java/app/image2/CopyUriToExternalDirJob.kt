/*
 * Copies the content behind a Uri into a new .jpg file under the app's external "photo/temp"
 * directory, then appends that file to a list the caller owns. A null Uri does nothing.
 */
package app.image2

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import app.util.AppUtils

class CopyUriToExternalDirJob(
    private val uri: Uri?,
    private val targetList: MutableList<File>
) {
    operator fun invoke() {
        if (uri != null) {
            val iStream: InputStream? = try {
                AppUtils.context.contentResolver.openInputStream(
                    uri
                )
            } catch (e: Exception) {
                // If the Uri cannot be opened, the job returns quietly: no file is created and
                // nothing is added to targetList.
                return
            }//获取输入流
            val file = File(
                AppUtils.context.getExternalFilesDir("photo/temp"),
                "${System.currentTimeMillis()}_${targetList.size}.jpg"
            )
            if (file.exists()) {
                file.delete()
            }
            AppUtils.createFile(file)
            if (iStream != null) {
                iStream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            }
            // The file is added even when openInputStream returned null, in which case it stays
            // empty.
            targetList.add(file)
        }
    }
}
