/*
 * Configures the H5 update check: the fetch uses this block's version, success goes to
 * OnH5ResponseBlock to start the download, and code 101 goes to a handler that does nothing.
 */
package app.upgrade

import app.network.download.RequestBuilder
import com.talvotec.user.MainUIA
import com.fendelix.web.bean.H5Bean

class H5InitBlock constructor(val activity : MainUIA,val version: String) : Function1<RequestBuilder<H5Bean>, Unit> {

    override fun invoke(dsl: RequestBuilder<H5Bean>) {
        dsl.request = FetchH5UpdateBlock(this)
        dsl.success = OnH5ResponseBlock(this)
        dsl.onCode101 = OnH5ErrorBlock()
    }

}
