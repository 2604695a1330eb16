/*
 * Shows the screen's loading state when the update check starts.
 */
package app.web.update

class UpdateLoadingCoroutine(val config: UpdateRequestConfig) {

    suspend fun run() {
        config.uif.loading(true)
    }
}
