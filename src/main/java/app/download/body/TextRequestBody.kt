/*
 * Sends a string as a plain-text request body, written in 8 KB chunks with each chunk's size
 * passed to an optional listener. The key is only stored; neither the length nor the written bytes
 * depend on it.
 */
package app.download.body

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.ByteArrayInputStream

/**
 *
 * @param key 文字键
 * @param value 文字内容
 * @param progressListener 进度监听
 */
class TextRequestBody (
    val key: String,
    val value: String,
    private val progressListener: ((propress : Long) -> Unit)? = null
) : RequestBody() {

    /**
     * The length is the UTF-8 byte count, so a three-byte character counts as 3. -1 means the
     * length is unknown if encoding throws.
     */
    override fun contentLength(): Long {
        val byteArr = try {
            value.toByteArray()
        } catch (e: Exception) {
            null
        }
        return byteArr?.size?.toLong() ?: -1L
    }

    override fun contentType(): MediaType? {
        return "text/plain; charset=UTF-8".toMediaTypeOrNull()//这里调用扩展方法,快速get
    }

    override fun writeTo(sink: BufferedSink) {
        // Uses the same default UTF-8 encoding as contentLength, so the bytes written match the
        // declared length.
        val byteArr = value.toByteArray()
        val input = ByteArrayInputStream(byteArr)
        input.use {
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read >= 0) {
                sink.write(buffer, 0, read)
                progressListener?.let { it(read.toLong()) }
                read = input.read(buffer)
            }
        }

    }
}
