package com.fendelix.open.card

import android.widget.CheckBox
import android.widget.TextView
import com.fendelix.open.card.record.OpenCardRecordUserUIF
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
        val wizard = S.personToWizard(activity, R.id.change_info)
        val newSim = S.waitFor(activity, ChangeInfoBusinessUIF0::class.java)
        S.tap(newSim, R.id.change_post_info2)
        val callOut = S.waitFor(activity, ChangeInfoBusinessUIF1::class.java)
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
        S.signAndSubmit(S.waitFor(activity, OpenCardSignatureUIF::class.java))

        S.waitUntil("records list") { activity.supportFragmentManager.fragments.last() is OpenCardRecordUserUIF }
        val app = OpenCardApi.applications.values.filter { it.info["cf"] == S.CF }.maxBy { it.record.id.toInt() }
        assertEquals(listOf("postInfo", "postVideo", "postNamePic", "postBusiness"), app.acts)
        assertEquals(listOf("4", "3205556666", "3201000001,3201000002,3201000003", "1"),
            listOf(app.business["serviceType"], app.business["alterPhone"], app.business["alterOutPhone"], app.record.status))
        assertEquals("4", app.info["serviceType"])
    }
}
