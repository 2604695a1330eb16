package app.web.update

import n.a.a.a.v0.m.k1.c_2
import p.a.i0
import app.util.AppUtils

class UnzipCoroutine(private val config: DownloadConfig) {

    suspend fun run(){
        val unzip = c_2.A0(i0.b_4){
            AppUtils.unzipModule(config.uif.getRelativePath())
        }
        // The version is recorded only when unzip succeeds; the page loads either way.
        if (unzip){
            AppUtils.saveModuleVersion(config.uif.getRelativePath(), config.version.toLong())
        }
        config.uif.loadPage()
        c_2.r(500L)
        config.uif.loadRemoveAll()
    }
}
