/*
 * Deletes files recursively, totals the byte size of the app's cache and files folders, and
 * formats byte counts with 1024-based units. getTotalCacheSize sums getDirSize over each folder
 * into cacheSize. Errors in deleteFile and getDirSize are printed and swallowed, leaving partial
 * work or partial sums.
 */
package app.util

import android.os.Environment
import android.text.TextUtils
import app.util.AppUtils
import java.io.File
import java.text.DecimalFormat

/** File-level helpers, called as FileUtil.x by their callers. */
object FileUtil {

/**
 * Last total computed by getTotalCacheSize; it is overwritten on each call, not accumulated across
 * calls.
 */
var cacheSize: Long = 0


/*删除指定文件夹之下的文件，deleteDir为true时同时删除该文件夹*/
fun deleteFile(filePath: String, deleteDir: Boolean) {
    if (TextUtils.isEmpty(filePath)) {
        return
    }
    try {
        val file = File(filePath)
        if (file.isDirectory) {
            val files = file.listFiles()
            for (f in files) {
                // Children are always deleted along with their subfolders, whatever deleteDir
                // says, so false empties the folder but keeps it.
                deleteFile(f.absolutePath, true)
            }
        }
        //如果是true就删除文件或者空目录，否则啥都不干
        if (deleteDir) {
            if (!file.isDirectory) {

                file.delete()

            } else {  //处理目录

                val childFiles = file.listFiles()

                // A directory is removed only once it is empty; if any child failed to delete, it
                // stays.
                if (childFiles.isEmpty()) {

                    file.delete()

                }

            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/*获取总缓存数据-单位byte*/
fun getTotalCacheSize(): Long {
    val context = AppUtils.context
    cacheSize = getDirSize(context.cacheDir)
    cacheSize += getDirSize(context.filesDir)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        cacheSize += getDirSize(context.externalCacheDir)
    }
    return cacheSize
}

/**
 * 返回某目录的文件大小总和
 * @param  dir 目录
 */
fun getDirSize(dir: File?): Long {
    if (dir == null) return 0
    var dirSize: Long = 0
    try {
        for (file in dir.listFiles()) {
            if (file.isDirectory) {
                dirSize += getDirSize(file)
            } else {
                dirSize += file.length()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return dirSize
}

/**
 * 格式化单位
 */
fun formatSize(size: Double): String {
    // Each step divides by 1024: 1536.0 gives 1.5 kilobytes, which is below 1 megabyte, so the
    // result is "1.50 K".
    val kiloByte = size / 1024
    if (kiloByte < 1) {
        return DecimalFormat("0.00").format(size) + " B"
    }

    val megaByte = kiloByte / 1024
    if (megaByte < 1) {
        return DecimalFormat("0.00").format(kiloByte) + " K"
    }

    val gigaByte = megaByte / 1024
    if (gigaByte < 1) {
        return DecimalFormat("0.00").format(megaByte) + " M"
    }

    val teraBytes = gigaByte / 1024
    if (teraBytes < 1) {
        return DecimalFormat("0.00").format(gigaByte) + " G"
    }
    return DecimalFormat("0.00").format(teraBytes) + " T"
}
}
