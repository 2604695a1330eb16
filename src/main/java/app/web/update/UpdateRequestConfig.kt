/*
 * Sets up the update check for one module, with each hook creating a fresh handler bound to this
 * config. Loading is shown on start, and the check request is sent. A successful reply starts the
 * download, a 101 reply reloads the page without downloading, and any error is displayed.
 */
package app.web.update

import app.network.download.RequestBuilder
import com.fendelix.web.H5BaseUIF
import com.fendelix.web.bean.H5Bean

class UpdateRequestConfig(val uif: H5BaseUIF, val name: String): (RequestBuilder<H5Bean>) -> Unit {
    override fun invoke(p1: RequestBuilder<H5Bean>) {
        p1.onStart = {
            UpdateLoadingCoroutine(this).run()
        }
        p1.request = {
            CheckUpdateCoroutine(this).run()
        }
        p1.success = {
            StartDownloadCoroutine(this,it).run()
        }
        p1.onCode101 = {
            DelayedLoadCoroutine(this).run()
        }
        p1.onError = {
            UpdateErrorCoroutine(this, it).run()
        }
    }
}
