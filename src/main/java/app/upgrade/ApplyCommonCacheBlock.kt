/*
 * Completion step for the common module download. On the IO dispatcher it unzips the module and
 * records the configured version only when unzipping reports success. The version must be numeric
 * text, or toLong throws.
 */
package app.upgrade

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppUtils

class ApplyCommonCacheBlock constructor(private val config: DownloadH5Config): (suspend () ->Unit){
    override suspend fun invoke() {
        //更新版本号
        withContext(Dispatchers.IO){
            if (AppUtils.unzipModule("common")) {
                AppUtils.saveModuleVersion("common",config.version.toLong())
            }
        }
    }
}
