/*
 * After a successful update check, builds a DownloadConfig from the server's url and version and
 * launches the download in the screen's lifecycle scope.
 */
package app.web.update

import app.network.download.DownloadDSL
import com.fendelix.web.bean.H5Bean
import com.fenmerix.network.model.BaseBean
import androidx.lifecycle.lifecycleScope

class StartDownloadCoroutine(private val config: UpdateRequestConfig, private val result: BaseBean<H5Bean>) {

    suspend fun run(){
        val servicePath = result.ydBody
        DownloadDSL().apply(DownloadConfig(config.uif,servicePath.url,servicePath.version.toString())).launch(config.uif.lifecycleScope)
    }
}
