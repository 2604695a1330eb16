/*
 * Tests the scan activity, whose camera reads its frame from the image file named by the
 * "camera.frame" system property. A QR code of a link is scanned from the home screen's button,
 * and the result is passed back to open the link's page. The bar-code mode reports a failed scan
 * together with its barCode extra. Refusing the camera permission closes the screen.
 */
package com.fendelix.lib.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import app.util.AppUtils
import com.fendelix.lib.R
import com.fendelix.lib.web.BaseWebUIF
import com.fendelix.mainuser.HomeScreens
import com.fendelix.web.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The scan screen ("/lib/scan/main") on the scanner stand-in, whose camera sees the file camera.frame. */
@RunWith(RobolectricTestRunner::class)
class ScanUiATest {

    @After
    fun noFrame() {
        // The property is global to the JVM, so it is cleared after each test.
        System.clearProperty("camera.frame")
    }

    /**
     * Builds and sets up the scan activity from an intent to which extras adds whatever the test
     * needs.
     */
    private fun scan(extras: Intent.() -> Unit = {}): ScanUiA {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanUiA::class.java).apply(extras)
        return Robolectric.buildActivity(ScanUiA::class.java, intent).setup().get()
    }

    private fun granted() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    /** The home screen's scan button, a link's code in front of the camera: its page opens. */
    @Test
    fun scanFromHomeReadsTheCodeAndOpensTheLinksPage() {
        granted()
        val frame = File.createTempFile("frame", ".png")
        frame.outputStream().use {
            AppUtils.createQrCode("https://example.org/go?appType=vivo", 240, 240, null).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // A 240×240 QR code of the link is written as a PNG and set as the frame the camera sees.
        System.setProperty("camera.frame", frame.path)
        val main = HomeScreens.loggedIn("3335400001")
        main.findViewById<View>(com.talvotec.user.R.id.btn_scan).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // The started intent is only recorded, so the scan activity is built from it by hand.
        val scan = Robolectric.buildActivity(ScanUiA::class.java, started.intent).setup().get()
        waitFor("the scan") { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        // result_type 1 marks a scan that read a code; the failed scan below gives 2.
        assertEquals(1, shadowOf(scan).resultIntent.getIntExtra("result_type", 0))
        assertEquals("https://example.org/go?appType=vivo", shadowOf(scan).resultIntent.getStringExtra("result_string"))
        // The scan's result is handed back to the home activity under the same intent it was
        // started with.
        shadowOf(main).receiveResult(started.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        waitFor("the link's page") { (HomeScreens.screen(main) as? BaseWebUIF)?.webView != null }
        val page = (HomeScreens.screen(main) as BaseWebUIF).webView!!.webCreator.webView
        // The appType=vivo link leads to the vivo.php activity page.
        assertTrue(shadowOf(page).lastLoadedUrl.contains("/activity/html/vivo.php"))
    }

    @Test
    fun barCodeScreenAndTheFailedScan() {
        granted()
        // The "1" barCode extra selects the bar-code screen and comes back unchanged in the
        // result.
        val activity = scan { putExtra("barCode", "1") }
        waitFor("the bar-code screen") { activity.findFragment(ScanBarCodeUIF::class.java)?.view != null }
        val uif = activity.findFragment(ScanBarCodeUIF::class.java)!!
        assertEquals(activity.getString(R.string.open_card_scan_bar_code_tip), uif.requireView().findViewById<TextView>(R.id.tip).text.toString())
        // the camera sits in the screen's own container
        assertTrue(uif.childFragmentManager.fragments.contains(uif.cameraFragment))
        // A failed scan ends the activity with result_type 2 and an empty string.
        uif.cameraFragment!!.scanCallback.onScanFailed()
        waitFor("the end of the scan") { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        assertEquals(2, result.getIntExtra("result_type", 0))
        assertEquals("", result.getStringExtra("result_string"))
        assertEquals("1", result.getStringExtra("barCode"))
    }

    @Test
    fun cameraRefusedClosesTheScreen() {
        val activity = scan()
        // Without the permission granted, the activity asks for CAMERA when it starts.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // -1 is PackageManager.PERMISSION_DENIED. A refusal, with the rationale set to show,
        // closes the activity without adding the scan fragment.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(null, activity.findFragment(ScanUiF::class.java))
    }
}
