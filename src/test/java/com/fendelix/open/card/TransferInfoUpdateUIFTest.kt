/*
 * Opens the correction page for a transfer record in status 14 as a screen that returns a result.
 * It fills in operator, ICCID, number and photo. It then checks that the record is sent with
 * editNet, moves to status "1", and that the caller gets RESULT_OK. The ICCID comes from the
 * phone, so READ_PHONE_STATE is granted and the SIM serial number is set before the page reads it.
 */
package com.fendelix.open.card

import android.Manifest
import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.core.os.bundleOf
import com.fendelix.common.Screens
import com.fendelix.open.card.record.answerAlert
import com.fendelix.open.card.record.pickOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.OpenCardApi
import stub.server.RecordsApi
import com.fendelix.open.card.OpenCardScreens as S

@RunWith(RobolectricTestRunner::class)
class TransferInfoUpdateUIFTest {

    /** A transfer sent back for new data (status 14): operator, ICCID from the phone, number, photo; editNet; RESULT_OK to the list. */
    @Test
    fun transferDataIsCorrectedAndTheListIsTold() {
        // Logs in the account that the record below is created for.
        Screens.loggedIn("3336100001")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimSerialNumber("8939099998888777766")
        // A record of type "2" in status "14", stored in OpenCardApi under the id the page
        // receives as "id".
        val record = OpenCardApi.Application(RecordsApi.add(stub.server.Store.account(false, "3336100001")!!, "2", "14"))
        OpenCardApi.applications[record.record.id] = record
        val page = TransferInfoUpdateUIF().apply { arguments = bundleOf("id" to record.record.id) }
        // openForResult returns a pair whose second part collects the results sent back.
        val (_, caller) = openForResult(page)

        S.tap(page, R.id.operator)
        S.pick("Iliad")
        S.tap(page, R.id.iccid_get)
        // One confirmation is answered yes before the phone's serial number fills the ccid field.
        answerAlert(true)
        assertEquals("8939099998888777766", S.view<TextView>(page, R.id.ccid).text.toString())
        S.type(page, R.id.phone, "3201112233")
        S.pickPhoto(page, S.photo("transfer_sim"))
        S.tap(page, R.id.next)

        S.waitUntil("result to the list") { caller.results.isNotEmpty() }
        // Expects exactly one result: request code 20 with RESULT_OK.
        assertEquals(listOf(20 to Activity.RESULT_OK), caller.results)
        // The status moves from 14 to 1, only editNet is recorded, and the three values land in
        // the business map.
        assertEquals("1", record.record.status)
        assertEquals(listOf("Iliad", "8939099998888777766", "3201112233"),
            listOf(record.business["netOper"], record.business["netCcid"], record.business["netPhone"]))
        assertEquals(listOf("editNet"), record.acts)
    }
}
