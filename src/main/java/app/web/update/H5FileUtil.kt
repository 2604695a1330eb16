/*
 * Locates module files: a web root in internal storage, and one zip per module in the app's
 * external downloads folder.
 */
package app.web.update

import android.os.Environment
import app.util.AppUtils
import java.io.File

object H5FileUtil {

    val webRoot: String = "${AppUtils.context.filesDir.absolutePath}/www"


    fun moduleZipFile(moduleName: String): File {
        return File(
            AppUtils.context.getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS
            ),
            "$moduleName.zip"
        )
    }
}
