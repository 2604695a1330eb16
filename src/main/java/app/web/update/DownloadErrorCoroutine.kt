/*
 * After a failed download, reloads the page and calls loadRemoveAll with no delay.
 */
package app.web.update

class DownloadErrorCoroutine(private val config: DownloadConfig) {

    suspend fun run(){
        config.uif.loadPage()
        config.uif.loadRemoveAll()
    }
}
