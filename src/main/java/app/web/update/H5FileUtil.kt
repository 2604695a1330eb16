package app.web.update

import android.os.Environment
import q.v.s_2
import java.io.File

object H5FileUtil {

    /**
     * Unpacked pages live in internal storage; downloaded zips go to external app storage.
     */
    val webRoot: String = "${s_2.f_3.filesDir.absolutePath}/www"


    fun moduleZipFile(moduleName: String): File {
        return File(
            s_2.f_3.getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS
            ),
            "$moduleName.zip"
        )
    }
}
