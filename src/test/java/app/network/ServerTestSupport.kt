package app.network

import android.os.Looper
import app.network.download.RequestBuilder
import kotlinx.coroutines.MainScope
import org.robolectric.Shadows.shadowOf

/** Runs one request of the app's DSL on the main thread and waits for it to end. */
fun <T : Any> runRequest(block: RequestBuilder<T>.() -> Unit) {
    val job = MainScope().httpRequest(block)
    val deadline = System.currentTimeMillis() + 20_000
    while (!job.isCompleted) {
        check(System.currentTimeMillis() < deadline) { "request did not end" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
