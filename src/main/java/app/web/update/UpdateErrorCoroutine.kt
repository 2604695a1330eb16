/*
 * Passes the failed update check's message, which may be null, to the screen.
 */
package app.web.update

class UpdateErrorCoroutine(private val config: UpdateRequestConfig, private val error: Throwable) {

    suspend fun run() {
        config.uif.loadError(error.message)
    }
}
