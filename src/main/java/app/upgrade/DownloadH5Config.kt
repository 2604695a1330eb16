/*
 * Sets up a download DSL for the common module: the zip target file, the ranged request and the
 * unzip-and-record completion step. All of them share this url and version.
 */
package app.upgrade

import app.network.download.DownloadDSL
import app.web.update.H5FileUtil

class DownloadH5Config  constructor(val url : String,val version : String) : Function1<DownloadDSL, Unit> {

    override fun invoke(dsl: DownloadDSL) {
        val cacheFile = H5FileUtil.moduleZipFile("common")
        dsl.saveFile = cacheFile
        dsl.request = DownloadH5Block(this,dsl)
        dsl.onComplete = ApplyCommonCacheBlock(this)
    }
}
