package app.image2

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import q.v.s_2

class CopyUriToExternalDirJob(
    private val uri: Uri?,
    private val targetList: MutableList<File>
) {
    operator fun invoke() {
        if (uri != null) {
            // A failed open returns quietly and adds nothing to targetList.
            val iStream: InputStream? = try {
                s_2.f_3.contentResolver.openInputStream(
                    uri
                )
            } catch (e: Exception) {
                return
            }//获取输入流
            val file = File(
                s_2.f_3.getExternalFilesDir("photo/temp"),
                "${System.currentTimeMillis()}.jpg"
            )
            if (file.exists()) {
                file.delete()
            }
            s_2.I4(file)
            // A null stream still adds the file to targetList.
            if (iStream != null) {
                iStream.copyTo(FileOutputStream(file))
            }
            targetList.add(file)
        }
    }
}
