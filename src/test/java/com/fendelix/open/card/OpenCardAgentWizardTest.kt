/*
 * Goes through the new-card service with a SIM card in hand, driving each outside screen instead
 * of feeding results: the barcode scanner, the package page, the camera recorder and the
 * full-screen signature pad. Camera and microphone permissions are granted before the home opens,
 * so the recording page can use the camera. Results from the other activities are delivered
 * through Robolectric shadows. The final assertions check the posted calls and files and that the
 * wizard ran in agent mode.
 */
package com.fendelix.open.card

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.TextView
import app.card.dialog.RecordingTipDialog
import app.dialog.TipDialog
import com.fendelix.open.card.agent.OpenCardBusinessAgentUIF
import com.fendelix.open.card.camera.CameraXRecordingUIF
import com.fendelix.open.card.view.SignatureView
import com.fendelix.web.H5OpenCardPackageUIF
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.OpenCardApi
import com.fendelix.open.card.OpenCardScreens as S

@RunWith(RobolectricTestRunner::class)
class OpenCardAgentWizardTest {

    /** The applicant has a SIM in hand: its barcode is scanned, then video and signature finish the chain. */
    @Test
    fun cardInHandIsScannedRecordedAndSigned() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = S.home()
        val wizard = S.personToWizard(activity, R.id.open_card)
        // Tapping has_sim_card swaps the user business page for the agent page, which has the scan
        // button.
        S.tap(S.waitFor(activity, OpenCardBusinessUserUIF::class.java), R.id.has_sim_card)
        val business = S.waitFor(activity, OpenCardBusinessAgentUIF::class.java)
        S.tap(business, R.id.business_sim_scan)
        val scan = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result_string", "89390000000000000017"))
        S.idle()
        // The scanned code must show in the SIM number field once the result has been delivered.
        assertEquals("89390000000000000017", S.view<TextView>(business, R.id.business_sim_number).text.toString())
        S.tap(business, R.id.business_package)
        val h5 = S.waitFor(activity, H5OpenCardPackageUIF::class.java)
        // The package page hands back its text and id as a fragment result, then is popped so the
        // business page is on top again.
        h5.setFragmentResult(Activity.RESULT_OK, Bundle().apply { putString("text", "Smart 10"); putString("id", "7") })
        h5.pop()
        S.idle()
        S.view<CheckBox>(business, R.id.agreement).isChecked = true
        S.tap(business, R.id.next)
        S.fillPerson(activity)
        val address = S.waitFor(activity, OpenCardAddressInfoUIF::class.java)
        S.fillAddress(address)
        S.tap(address, R.id.next)

        val recording = S.waitFor(activity, OpenCardRecordingUIF::class.java)
        S.tap(recording, R.id.start_record)
        // Starting the recording first shows a RecordingTipDialog, and confirming it opens the
        // CameraX page.
        S.tap(S.dialog(recording, RecordingTipDialog::class.java), R.id.dialog_ok)
        val camera = S.waitFor(activity, CameraXRecordingUIF::class.java)
        // record is tapped only once it is enabled.
        S.waitUntil("camera ready") { S.view<android.view.View>(camera, R.id.record).isEnabled }
        S.tap(camera, R.id.record)
        // The main looper's clock is advanced 11 seconds after recording starts, then the test
        // waits until the recording page holds a video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        S.waitUntil("video kept") { recording.hasVideo }
        // With a video kept, the same start_record button goes on to the signature step.
        S.tap(recording, R.id.start_record)

        val signature = S.waitFor(activity, OpenCardSignatureUIF::class.java)
        S.tap(signature, R.id.touch_tip)
        val pad = shadowOf(activity).nextStartedActivityForResult
        // The pad activity is built from the intent the signature step started, so it receives the
        // same extras.
        val full = Robolectric.buildActivity(OpenCardSignatureFullUIA::class.java, pad.intent).setup().get()
        val view = full.findViewById<SignatureView>(R.id.touch_view)
        // Draws one stroke: down at (20,20), a move to (80,60), then up, 10 ms apart.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80f, 60f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80f, 60f, 0))
        full.findViewById<android.view.View>(R.id.ok).performClick()
        S.idle()
        // OK on the pad asks for confirmation in a TipDialog tagged "tip". Confirming it finishes
        // the pad with RESULT_OK.
        val confirmSave = full.supportFragmentManager.findFragmentByTag("tip") as TipDialog
        confirmSave.requireView().findViewById<android.view.View>(R.id.dialog_ok).performClick()
        S.idle()
        assertEquals(Activity.RESULT_OK, shadowOf(full).resultCode)
        // The pad was built apart from the host, so its result is passed back to the host activity
        // by hand, with null data.
        shadowOf(activity).receiveResult(pad.intent, Activity.RESULT_OK, null)
        S.idle()
        S.tap(signature, R.id.ok)
        S.answerTip(signature, true)

        val success = S.waitFor(activity, OpenCardSubmitSuccessUIF::class.java)
        // A card in hand is processed at once: the page links to the records, no payment is asked.
        assertEquals(success.getString(R.string.open_card_see_detail), S.view<TextView>(success, R.id.detail).text.toString())
        // If several applications carry this SIM number, last takes the newest.
        val app = OpenCardApi.applications.values.last { it.business["simCardNum"] == "89390000000000000017" }
        assertEquals(listOf("postInfo", "postVideo", "postNamePic", "postBusiness"), app.acts)
        // Type 1 is expected, as in the in-hand replacement, while the mailed applications expect
        // 2.
        assertEquals("1", app.business["simCardType"])
        assertEquals("1", app.record.status)
        // All four files must be among those posted: the video, the signature picture, zjPicZ and
        // zjPicF.
        assertTrue(app.files.keys.containsAll(listOf("video", "namePic", "zjPicZ", "zjPicF")))
        // The wizard must report agent mode after the agent page was used.
        assertTrue(wizard.isAgent)
    }
}
