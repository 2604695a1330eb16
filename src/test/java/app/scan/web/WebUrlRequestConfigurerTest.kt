package app.scan.web

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import com.fendelix.web.H5BaseUIF
import com.fendelix.web.host
import com.fendelix.web.waitFor
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A scanned link whose appType has no page (getUrlByAppType answers 101): the message, and no page. */
@RunWith(RobolectricTestRunner::class)
class WebUrlRequestConfigurerTest {

    /** The screen that scanned (a page with a head bar and load views, as the home screen is) */
    private fun scanningScreen() = H5BaseUIF().apply { arguments = Bundle().apply { putString("url", "www/home/index.html") } }

    @Test
    fun unknownAppTypeShowsTheServerMessage() {
        val screen = scanningScreen()
        val activity = host(screen)
        screen.lifecycleScope.httpRequest(WebUrlRequestConfigurer(screen, "nokia"))
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == "No page for this code" }
        assertSame(screen, activity.topFragment)
    }
}
