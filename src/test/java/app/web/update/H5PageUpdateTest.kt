package app.web.update

import android.os.Bundle
import app.config.getConfig
import app.util.AppUtils
import com.fendelix.web.H5BaseUIF
import com.fendelix.web.host
import com.fendelix.web.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.host.Launcher
import stub.server.H5Module
import stub.server.HomeApi
import java.io.File

/** An H5 page fetches its module (a newer version, or any on a fresh install) before it loads. */
@RunWith(RobolectricTestRunner::class)
class H5PageUpdateTest {

    @Test
    fun pageOfAnOlderModuleDownloadsAndUnzipsTheNewOne() {
        HomeApi.modules["offers"] = H5Module("offers", 3)
        AppUtils.saveModuleVersion("offers", 2)
        host(H5BaseUIF().apply { arguments = Bundle().apply { putString("url", "www/offers/index.html") } })
        waitFor("the module's new version") { getConfig("offers") == "3" }
        assertTrue(File(H5FileUtil.webRoot, "offers/index.html").readText().contains("version 3"))
    }

    /** On a fresh install the start fetches the common module, and a page fetches its module before it loads. */
    @Test
    fun freshInstallFetchesTheCommonModuleAndThePagesModule() {
        Launcher.launch()
        waitFor("the common module") { getConfig("common") == HomeApi.modules["common"]!!.version.toString() }
        assertTrue(File(H5FileUtil.webRoot, "common/index.html").exists())
        HomeApi.modules["deals"] = H5Module("deals", 1)
        val page = H5BaseUIF().apply { arguments = Bundle().apply { putString("url", "www/deals/index.html") } }
        host(page)
        waitFor("the page") { shadowOf(page.webView).lastLoadedUrl != null }
        assertEquals("file://${H5FileUtil.webRoot}/deals/index.html", shadowOf(page.webView).lastLoadedUrl)
        assertTrue(File(H5FileUtil.webRoot, "deals/index.html").readText().contains("version 1"))
    }
}
