package app.scan.web

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import com.fendelix.lib.web.BaseWebUIF
import com.fendelix.web.H5BaseUIF
import com.fendelix.web.host
import com.fendelix.web.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A scanned link's appType asks the server for its page (getUrlByAppType), which then opens. */
@RunWith(RobolectricTestRunner::class)
class WebUrlRequestConfigurerTest {

    /** The screen that scanned (a page with a head bar and load views, as the home screen is) */
    private fun scanningScreen() = H5BaseUIF().apply { arguments = Bundle().apply { putString("url", "www/home/index.html") } }

    @Test
    fun scannedLinkOpensThePageOfItsAppType() {
        val screen = scanningScreen()
        val activity = host(screen)
        screen.lifecycleScope.httpRequest(WebUrlRequestConfigurer(screen, "samsung"))
        waitFor("the page") { (activity.topFragment as? BaseWebUIF)?.webView != null }
        val page = activity.topFragment as BaseWebUIF
        val url = shadowOf(page.webView!!.webCreator.webView).lastLoadedUrl
        assertEquals(true, url.endsWith("/android/activity/html/samsung.php?language=0"))
    }

    @Test
    fun unknownAppTypeShowsTheServerMessage() {
        val screen = scanningScreen()
        val activity = host(screen)
        screen.lifecycleScope.httpRequest(WebUrlRequestConfigurer(screen, "nokia"))
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == "No page for this code" }
        assertSame(screen, activity.topFragment)
    }
}
