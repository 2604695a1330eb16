package app.upgrade

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import q.v.s_2

class ApplyCommonCacheBlock constructor(private val config: DownloadH5Config): (suspend () ->Unit){
    override suspend fun invoke() {
        //更新版本号
        withContext(Dispatchers.IO){
            if (s_2.e5("common")) {
                s_2.p5("common",config.version.toLong())
            }
        }
    }
}
