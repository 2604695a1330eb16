package app.web.update

import android.os.Bundle
import app.config.getConfig
import app.util.AppUtils
import com.fendelix.web.H5BaseUIF
import com.fendelix.web.host
import com.fendelix.web.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.H5Module
import stub.server.HomeApi
import java.io.File

/** An H5 page whose module has a newer version on the server fetches it before it loads. */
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
}
