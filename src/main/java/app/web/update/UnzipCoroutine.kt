/*
 * After a download completes, unzips the module on the IO dispatcher and records the new version
 * only if unzipping succeeded. It then reloads the page and calls loadRemoveAll half a second
 * later.
 */
package app.web.update

import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import app.util.AppUtils
import kotlinx.coroutines.withContext

class UnzipCoroutine(private val config: DownloadConfig) {

    suspend fun run(){
        val unzip = withContext(Dispatchers.IO){
            AppUtils.unzipModule(config.uif.getRelativePath())
        }
        if (unzip){
            AppUtils.saveModuleVersion(config.uif.getRelativePath(), config.version.toLong())
        }
        config.uif.loadPage()
        delay(500L)
        config.uif.loadRemoveAll()
    }
}
