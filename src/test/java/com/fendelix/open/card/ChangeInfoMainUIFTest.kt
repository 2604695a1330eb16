/*
 * Drives the change-of-details service from the home through the call-out form, video and
 * signature, then checks what was submitted. The private callOutToSignature helper does the shared
 * part and returns the signature step. The first test signs through OpenCardScreens.signAndSubmit,
 * and the second replaces the signature with a picture picked in the gallery. Both expect the flow
 * to end on the user's records list, and both look the application up by tax code.
 */
package com.fendelix.open.card

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.fendelix.open.card.record.OpenCardRecordUserUIF
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.OpenCardApi
import com.fendelix.open.card.OpenCardScreens as S

@RunWith(RobolectricTestRunner::class)
class ChangeInfoMainUIFTest {

    /** The new SIM form swapped for the call-out form; three numbers, video and signature; back to the records. */
    @Test
    fun callOutNumbersAreChangedAndTheRecordsShown() {
        val activity = S.home()
        S.signAndSubmit(callOutToSignature(activity))

        // This service ends on the records list, so the test polls until the activity's last
        // fragment is OpenCardRecordUserUIF.
        S.waitUntil("records list") { activity.supportFragmentManager.fragments.last() is OpenCardRecordUserUIF }
        val app = OpenCardApi.applications.values.filter { it.info["cf"] == S.CF }.maxBy { it.record.id.toInt() }
        assertEquals(listOf("postInfo", "postVideo", "postNamePic", "postBusiness"), app.acts)
        // alterOutPhone joins the three call-out numbers with commas, in field order. The record
        // status is expected to be "1".
        assertEquals(listOf("4", "3205556666", "3201000001,3201000002,3201000003", "1"),
            listOf(app.business["serviceType"], app.business["alterPhone"], app.business["alterOutPhone"], app.record.status))
        // The service type is sent in the info call as well as the business call.
        assertEquals("4", app.info["serviceType"])
    }

    /** A signature picture chosen in the gallery (request 24 with its uri) is the one shown and sent. */
    @Test
    fun pickedSignaturePictureIsSent() {
        val activity = S.home()
        val signature = callOutToSignature(activity)
        // The pad's file is deleted first, so the picture shown and sent can only come from the
        // picked uri.
        File(signature.requireActivity().getExternalFilesDir("sign"), "open_card_name.png").delete()
        val picked = File(S.photo("picked_signature"))
        // This is the same request code, 24, that signAndSubmit answers, but here the data carries
        // a uri instead of being null.
        signature.onActivityResult(24, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Once the picture is picked, the preview image becomes visible.
        assertEquals(View.VISIBLE, S.view<View>(signature, R.id.img).visibility)
        S.tap(signature, R.id.ok)
        S.answerTip(signature, true)

        S.waitUntil("records list") { activity.supportFragmentManager.fragments.last() is OpenCardRecordUserUIF }
        val app = OpenCardApi.applications.values.filter { it.info["cf"] == S.CF }.maxBy { it.record.id.toInt() }
        // The sent namePic must equal the picked file byte for byte.
        assertArrayEquals(picked.readBytes(), app.files["namePic"]!!.bytes)
    }

    private fun callOutToSignature(activity: FragmentActivity): OpenCardSignatureUIF {
        val wizard = S.personToWizard(activity, R.id.change_info)
        // The wizard first shows the new SIM form, ChangeInfoBusinessUIF0, and change_post_info2
        // swaps it for the call-out form.
        val newSim = S.waitFor(activity, ChangeInfoBusinessUIF0::class.java)
        S.tap(newSim, R.id.change_post_info2)
        val callOut = S.waitFor(activity, ChangeInfoBusinessUIF1::class.java)
        // The call-out form must replace the wizard's first step rather than being pushed on top
        // of it.
        assertEquals(callOut, wizard.fragments[0])
        S.type(callOut, R.id.phone, "3205556666")
        S.type(callOut, R.id.call_out_phone1, "3201000001")
        S.type(callOut, R.id.call_out_phone2, "3201000002")
        S.type(callOut, R.id.call_out_phone3, "3201000003")
        S.view<CheckBox>(callOut, R.id.agreement).isChecked = true
        S.tap(callOut, R.id.next)
        S.fillPerson(activity)
        val address = S.waitFor(activity, OpenCardAddressInfoUIF::class.java)
        S.fillAddress(address)
        S.tap(address, R.id.next)
        S.pickVideoAndGoOn(S.waitFor(activity, OpenCardRecordingUIF::class.java))
        return S.waitFor(activity, OpenCardSignatureUIF::class.java)
    }
}
