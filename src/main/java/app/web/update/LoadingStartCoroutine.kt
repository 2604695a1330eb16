/*
 * Shows the screen's loading state when a module download starts.
 */
package app.web.update

class LoadingStartCoroutine(private val config: DownloadConfig) {

    suspend fun run(){
        config.uif.loading(true)
    }
}
