/*
 * Keeps a lazily created list of multipart parts for a request handled by RequestBuilder.
 */
package app.network.download

import app.download.body.FileRequestBody
import java.util.concurrent.atomic.AtomicLong
import okhttp3.MultipartBody

class ApiRequest<T : Any> : RequestBuilder<T>() {
    private val parts: Lazy<ArrayList<MultipartBody.Part>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }
    /**
     * Sums file-body lengths once, counting other bodies as zero; parts added after the first read
     * are left out.
     */
    private val totalLength: Lazy<Long> = lazy { partList.sumOf { (it.body as? FileRequestBody)?.contentLength() ?: 0L } }
    private val counter: Lazy<AtomicLong> = lazy { AtomicLong(0) }

    val partList: ArrayList<MultipartBody.Part>
        get() = parts.value

}
