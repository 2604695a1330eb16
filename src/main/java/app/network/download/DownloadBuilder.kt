/*
 * Starts a coroutine on Main, runs the suspend request on the IO dispatcher, and hands the result
 * to analyzeResponse, which calls success unless a subclass overrides it. Set request and success
 * before launch: an unset lateinit throws, and the catch block logs that and sends it to onError.
 */
package app.network.download

import android.util.Log
import app.download.model.DownloadBean
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class DownloadBuilder<T> {
    lateinit var request: suspend () -> T
    lateinit var success: suspend (T) -> Unit
    var onStart: (suspend () -> Unit)? = null
    var onError: (suspend (Throwable) -> Unit)? = null
    /** 下载进度，在主线程回调 */
    var onDownloadProgress: (suspend (DownloadBean) -> Unit)? = null

    /** 下载完成：默认即 success */
    open fun onDownloadComplete(block: suspend (T) -> Unit) {
        success = block
    }

    lateinit var coroutineScope: CoroutineScope

    open suspend fun analyzeResponse(response: T) {
        success(response)
    }

    fun launch(scope: CoroutineScope): Job {
        return scope.launch(Dispatchers.Main) {
            try {
                // Stored at the start of the coroutine, so code in analyzeResponse can read the
                // launching scope.
                coroutineScope = scope
                onStart?.invoke()
                val response = withContext(Dispatchers.IO) {
                    request()
                }
                analyzeResponse(response)
            } catch (throwable: Throwable) {
                Log.e("appdev", "requestError: ", throwable)
                // Cancellation is only logged, so a cancelled job never reaches onError.
                if (throwable !is CancellationException) {
                    onError?.invoke(throwable)
                }
            }
        }
    }
}
