/*
 * Runs the card-replacement service end to end through the OpenCardScreens helpers, once for a
 * card mailed to the customer and once for a card already in hand. Each test starts at the home
 * and fills the tax-code page to reach the wizard. It then drives the business, person and address
 * steps and reads back from OpenCardApi.applications the application that the submission created.
 * The assertions check the order of calls made for that application and the business fields it
 * sent, so a change to either the screen flow or the request fields shows up here.
 */
package com.fendelix.open.card

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import app.card.dialog.AddressShowDialog
import app.dialog.TipInputDialog
import com.fendelix.open.card.agent.ChangeCardBusinessAgentUIF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.OpenCardApi
import com.fendelix.open.card.OpenCardScreens as S

@RunWith(RobolectricTestRunner::class)
class ChangeCardMainUIFTest {

    /** A replacement mailed to the customer: tip, cause picked, phone, then person and address. */
    @Test
    fun replacementIsMailed() {
        val activity = S.home()
        val wizard = S.personToWizard(activity, R.id.change_card)
        val tip = S.dialog(wizard, TipInputDialog::class.java)
        // The wizard opens with a tip dialog whose text must be the change_card_first_tip string,
        // and the business step appears only after its OK is tapped.
        assertEquals(wizard.getString(R.string.change_card_first_tip), S.view<TextView>(tip, R.id.dialog_content).text.toString())
        S.tap(tip, R.id.dialog_ok)
        // With no card in hand, the user page ChangeCardBusinessUIF is shown. In the second test,
        // tapping has_sim_card swaps it for the agent page.
        val business = S.waitFor(activity, ChangeCardBusinessUIF::class.java)
        S.type(business, R.id.phone, "3331112222")
        // The cause comes from the options picker that cause_text opens. pick waits until a picker
        // offering "Stolen" is showing.
        S.tap(business, R.id.cause_text)
        S.pick("Stolen")
        // The agreement box is ticked directly, before next is tapped.
        S.view<CheckBox>(business, R.id.agreement).isChecked = true
        S.tap(business, R.id.next)
        S.fillPerson(activity)
        val address = S.waitFor(activity, OpenCardAddressInfoUIF::class.java)
        // Picks item 0 of the mailing-type list the address step opens with. The in-hand test
        // makes no choice here.
        S.chooseAddressType(0)
        S.fillAddress(address)
        S.tap(address, R.id.next)
        // Going on shows the address back in an AddressShowDialog, then a tip that is confirmed to
        // submit.
        S.tap(S.dialog(address, AddressShowDialog::class.java), R.id.dialog_ok)
        S.answerTip(address, true)

        S.waitFor(activity, OpenCardSubmitSuccessUIF::class.java)
        // The newest application with this tax code is taken: the record ids are compared as
        // numbers, so "10" wins over "9".
        val app = OpenCardApi.applications.values.filter { it.info["cf"] == S.CF }.maxBy { it.record.id.toInt() }
        // A mailed replacement posts only the info and business calls, in that order, with no
        // video or signature in between.
        assertEquals(listOf("postInfo", "postBusiness"), app.acts)
        // Service type 3, the typed phone, the picked cause and SIM card type 2 are expected. The
        // in-hand test expects type 1 in the same field.
        assertEquals(listOf("3", "3331112222", "Stolen", "2"),
            listOf(app.business["serviceType"], app.business["mendPhone"], app.business["mendReason"], app.business["simCardType"]))
    }

    /** With the new card in hand: its barcode is scanned, the video and signature follow, and the old card is confirmed missing. */
    @Test
    fun replacementInHandIsScannedAndSigned() {
        val activity = S.home()
        val wizard = S.personToWizard(activity, R.id.change_card)
        S.tap(S.dialog(wizard, TipInputDialog::class.java), R.id.dialog_ok)
        S.tap(S.waitFor(activity, ChangeCardBusinessUIF::class.java), R.id.has_sim_card)
        val business = S.waitFor(activity, ChangeCardBusinessAgentUIF::class.java)
        S.tap(business, R.id.business_sim_scan)
        // The scan button starts an activity for result, and its intent is answered with the code
        // under result_string.
        val scan = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result_string", "89390000000000000033"))
        // idle lets the main looper deliver the result before the phone is typed.
        S.idle()
        S.type(business, R.id.phone, "3331113333")
        S.tap(business, R.id.cause_text)
        S.pick("Damaged")
        S.view<CheckBox>(business, R.id.agreement).isChecked = true
        S.tap(business, R.id.next)
        S.fillPerson(activity)
        val address = S.waitFor(activity, OpenCardAddressInfoUIF::class.java)
        S.fillAddress(address)
        S.tap(address, R.id.next)
        // With a card in hand, the recording and signature steps follow the address.
        S.pickVideoAndGoOn(S.waitFor(activity, OpenCardRecordingUIF::class.java))
        val signature = S.waitFor(activity, OpenCardSignatureUIF::class.java)
        S.signAndSubmit(signature)
        // Submitting the signature shows a TipDialog with the change_card_no_card_tip text, and
        // confirming it completes the submission.
        assertEquals(signature.getString(R.string.open_card_change_card_no_card_tip),
            S.view<TextView>(S.dialog(signature, app.dialog.TipDialog::class.java), R.id.dialog_content).text.toString())
        S.answerTip(signature, true)

        S.waitFor(activity, OpenCardSubmitSuccessUIF::class.java)
        // The application is found by the scanned SIM number instead of the tax code. single fails
        // if no application or more than one carries it.
        val app = OpenCardApi.applications.values.filter { it.business["simCardNum"] == "89390000000000000033" }.single()
        // The video and the signature picture are posted between the info and business calls.
        assertEquals(listOf("postInfo", "postVideo", "postNamePic", "postBusiness"), app.acts)
        assertEquals(listOf("3", "3331113333", "Damaged", "1"),
            listOf(app.business["serviceType"], app.business["mendPhone"], app.business["mendReason"], app.business["simCardType"]))
    }
}
