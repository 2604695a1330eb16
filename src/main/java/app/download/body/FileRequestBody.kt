/*
 * Streams a local file as an OkHttp request body, copying it in 8 KB chunks and passing each
 * chunk's byte count to an optional listener. The listener gets per-chunk sizes, not a running
 * total, so callers must add them up to track progress.
 */
package app.download.body

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * @param file 上传的文件
 * @param contentType 数据类型
 * @param progressListener 进度监听
 */
class FileRequestBody  (
    private val file: File,
    private val contentType: String,
    private val progressListener: ((propress: Long) -> Unit)?
) : RequestBody(){


    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val input = FileInputStream(file)
        input.use {
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read >= 0) {
                sink.write(buffer, 0, read)
                // Called after each chunk is written; a 20000-byte file typically reports 8192,
                // 8192, then 3616.
                progressListener?.let { it(read.toLong()) }
                read = input.read(buffer)
            }
        }
    }
}
