/*
 * Runs the transfer wizard from start to end. The business page reads the old SIM's ICCID from the
 * phone's active subscriptions and takes the operator, number and SIM photo. The person and
 * address pages then lead to submission. The assertions check that postInfo and postBusiness were
 * accepted, and that serviceType, the network values and the netSimImg file reached the latest
 * record for S.CF.
 */
package com.fendelix.open.card

import android.Manifest
import android.content.Context
import android.telephony.SubscriptionManager
import android.widget.CheckBox
import android.widget.TextView
import app.card.dialog.AddressShowDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import com.fendelix.open.card.record.answerAlert
import stub.server.OpenCardApi
import com.fendelix.open.card.OpenCardScreens as S

@RunWith(RobolectricTestRunner::class)
class TransferMainUIFTest {

    /** The old SIM is read from the phone, then the operator, number and SIM photo go with the application. */
    @Test
    fun numberIsTransferredWithTheIccidReadFromThePhone() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val subscriptions = app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // Two subscriptions are active. After both questions below are answered yes, the field
        // must show the second one's ICCID.
        shadowOf(subscriptions).setActiveSubscriptionInfoList(listOf(
            SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("8939011112222333344").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setIccId("8939055556666777788").buildSubscriptionInfo()))
        val activity = S.home()
        S.personToWizard(activity, R.id.transfer)
        val business = S.waitFor(activity, TransferBusinessUIF::class.java)
        S.tap(business, R.id.operator)
        S.pick("TIM")
        S.tap(business, R.id.iccid_get)
        // Two positive answers lead to the second subscription; any other choice would fail the
        // ICCID assertion.
        answerAlert(true)
        answerAlert(true)
        assertEquals("8939055556666777788", S.view<TextView>(business, R.id.ccid).text.toString())
        S.type(business, R.id.phone, "3204445555")
        S.pickPhoto(business, S.photo("old_sim"))
        // Request code 27 with text and id is the package choice, as in the new-card wizard.
        business.onFragmentResult(27, android.app.Activity.RESULT_OK, android.os.Bundle().apply { putString("text", "Smart 10"); putString("id", "7") })
        S.view<CheckBox>(business, R.id.agreement).isChecked = true
        S.tap(business, R.id.next)
        // fillPerson completes the person page for S.CF, which the lookup of the sent record below
        // filters on.
        S.fillPerson(activity)
        val address = S.waitFor(activity, OpenCardAddressInfoUIF::class.java)
        S.chooseAddressType(0)
        S.fillAddress(address)
        S.tap(address, R.id.next)
        S.tap(S.dialog(address, AddressShowDialog::class.java), R.id.dialog_ok)
        S.answerTip(address, true)

        S.waitFor(activity, OpenCardSubmitSuccessUIF::class.java)
        // The highest numeric id for S.CF is this run's record.
        val sent = OpenCardApi.applications.values.filter { it.info["cf"] == S.CF }.maxBy { it.record.id.toInt() }
        assertEquals(listOf("postInfo", "postBusiness"), sent.acts)
        assertEquals(listOf("2", "TIM", "8939055556666777788", "3204445555"),
            listOf(sent.business["serviceType"], sent.business["netOper"], sent.business["netCcid"], sent.business["netPhone"]))
        // The SIM photo travels as the netSimImg file.
        assertEquals(true, sent.files.containsKey("netSimImg"))
    }
}
