package app.upgrade

import app.network.download.DownloadDsl
import app.web.update.H5FileUtil

class DownloadH5Config  constructor(val url : String,val version : String) : Function1<DownloadDsl, Unit> {

    override fun invoke(dsl: DownloadDsl) {
        val cacheFile = H5FileUtil.moduleZipFile("common")
        dsl.saveFile = cacheFile
        dsl.request(DownloadH5Block(this,dsl))
        dsl.onComplete(ApplyCommonCacheBlock(this))
    }
}
