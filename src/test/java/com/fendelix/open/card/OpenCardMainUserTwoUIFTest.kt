/*
 * Opens the second-stage wizard for a record waiting for activation, without going through the
 * home. The record is added to RecordsApi and OpenCardApi for a logged-in account. The wizard is
 * then loaded into a bare HostUIA, with the record's id, type, name and ID type as arguments. The
 * test scans the SIM, goes through video and signature, and checks the calls posted for that
 * record, ending with postSimCard.
 */
package com.fendelix.open.card

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import com.fendelix.common.HostUIA
import com.fendelix.common.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.OpenCardApi
import stub.server.RecordsApi
import com.fendelix.open.card.OpenCardScreens as S

@RunWith(RobolectricTestRunner::class)
class OpenCardMainUserTwoUIFTest {

    /** A record waiting for activation (status 6): SIM scanned, video, signature; postSimCard sent last. */
    @Test
    fun simIsActivated() {
        Screens.loggedIn("3336200001")
        // The record starts at status "6". The same Application object is kept, so its acts and
        // business fields can be read after submitting.
        val record = OpenCardApi.Application(RecordsApi.add(stub.server.Store.account(false, "3336200001")!!, "1", "6"))
        OpenCardApi.applications[record.record.id] = record
        val activity = Robolectric.buildActivity(HostUIA::class.java).setup().get()
        val wizard = OpenCardMainUserTwoUIF().apply {
            arguments = bundleOf("id" to record.record.id, "type" to "1", "name" to "LI HUA", "idcType" to "1")
        }
        activity.loadFragment(wizard)
        Screens.idle()
        // Type "1" gives the wizard the new-card title.
        assertEquals(wizard.getString(R.string.open_card_new_card), wizard.mHeadBar.titleView.text.toString())
        val active = S.waitFor(activity, OpenCardActiveUIF::class.java)
        // Going on before a SIM is scanned only shows the scan toast.
        S.tap(active, R.id.next)
        assertEquals(active.getString(R.string.open_card_scan_sim_toast), S.lastToast())
        // Request 17 carries the scanned code under result_string.
        active.onActivityResult(17, Activity.RESULT_OK, Intent().putExtra("result_string", "89390000000000000066"))
        assertEquals("89390000000000000066", S.view<TextView>(active, R.id.business_sim_number).text.toString())
        S.tap(active, R.id.next)
        val recording = S.waitFor(activity, OpenCardRecordingUIF::class.java)
        assertEquals("1", wizard.userId)
        S.pickVideoAndGoOn(recording)
        S.signAndSubmit(S.waitFor(activity, OpenCardSignatureUIF::class.java))

        S.waitFor(activity, OpenCardSubmitSuccessUIF::class.java)
        // No info or business call is posted here, and postSimCard comes last.
        assertEquals(listOf("postVideo", "postNamePic", "postSimCard"), record.acts)
        assertEquals("89390000000000000066", record.business["simCardNum"])
        // Status goes from 6 to 1 once submitted.
        assertEquals("1", record.record.status)
        S.assertShown(activity, "资料已经录入，等待激活中")
    }
}
