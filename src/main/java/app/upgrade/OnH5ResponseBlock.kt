/*
 * Turns a successful update response into a download. It builds a config from the returned url and
 * version and passes it to httpDownload on the activity's lifecycleScope, which is cancelled when
 * the activity is destroyed.
 */
package app.upgrade

import androidx.lifecycle.lifecycleScope
import app.network.httpDownload
import com.fendelix.web.bean.H5Bean
import com.fenmerix.network.model.BaseBean

class OnH5ResponseBlock constructor(private val owner: H5InitBlock) : suspend ((BaseBean<H5Bean>) ->Unit) {
    override suspend fun invoke(data: BaseBean<H5Bean>) {
        val ydBody = data.ydBody
        // The version becomes a string here and is parsed back to a Long once the download
        // completes.
        val initConfig = DownloadH5Config(ydBody.url,ydBody.version.toString())
        owner.activity.lifecycleScope.httpDownload(initConfig)
    }

}
