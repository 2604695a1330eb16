/*
 * Configures a module download: the zip is saved under the module's relative path, loading is
 * shown on start, the request resumes from the partial file, completion unzips, and errors reload
 * the page.
 */
package app.web.update

import app.network.download.DownloadDSL
import com.fendelix.web.H5BaseUIF

class DownloadConfig(val uif: H5BaseUIF, val name: String, val version: String): (DownloadDSL) -> Unit {
    override fun invoke(p1: DownloadDSL) {
        p1.saveFile = H5FileUtil.moduleZipFile(uif.getRelativePath())
        p1.onStart = {
            LoadingStartCoroutine(this).run()
        }
        p1.request = {
            RangeDownloadCoroutine(this,p1).run()
        }
        p1.onComplete = {
            UnzipCoroutine(this).run()
        }
        p1.onError = {
            DownloadErrorCoroutine(this).run()
        }
    }
}
