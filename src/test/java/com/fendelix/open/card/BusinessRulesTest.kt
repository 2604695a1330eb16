/*
 * Robolectric tests of the input rules on the transfer, change-card and change-info steps, and of
 * reloading a record whose load failed. Each step is opened through Screens.open with a route and
 * either the person bean or a record id, and S.top gives the step on show. tapNext taps Next and
 * asserts that the latest toast names the rule that failed, so each input is fixed in turn until
 * the next rule shows. The retry test swaps the stub server's getBusiness handler and counts its
 * calls, so each load and reload can be counted.
 */
package com.fendelix.open.card

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import com.fendelix.common.Screens
import com.fendelix.open.card.bean.PersonInfoB
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.OpenCardApi
import stub.server.RecordsApi
import stub.server.Server
import stub.server.Store
import com.fendelix.open.card.OpenCardScreens as S

/** The rules of the change and transfer steps: numbers, ICCIDs, call-out numbers, and retrying a failed load. */
@RunWith(RobolectricTestRunner::class)
class BusinessRulesTest {

    /**
     * The person data passed to the steps as "bean"; its cf is also the tax code the person step
     * looks up.
     */
    private val bean = PersonInfoB().apply {
        name = "HUA"; cogname = "LI"; sex = "1"; birthPlace = "CINA REPUBBLICA POPOLARE"; birthDate = "1985-03-02"; cf = "LIXHUA85C02Z210E"
    }

    /**
     * Each Next is checked against the latest toast, so a rule that does not fire shows up as a
     * different toast.
     */
    private fun tapNext(page: OpenCardBusinessUserUIF, expectedToast: String) {
        S.tapAgain(page, R.id.next)
        assertEquals(expectedToast, S.lastToast())
    }

    @Test
    fun phonesIccidsAndCallOutNumbersAreChecked() {
        val transfer = Screens.open("/transfer/main", bundleOf("bean" to bean))
        val business = S.top(transfer) as TransferBusinessUIF
        // Feeds the step a selection (text "Smart 10", id "7") under request code 27, in the form
        // a picker would return it.
        business.onFragmentResult(27, android.app.Activity.RESULT_OK, android.os.Bundle().apply { putString("text", "Smart 10"); putString("id", "7") })
        S.view<CheckBox>(business, R.id.agreement).isChecked = true
        S.view<TextView>(business, R.id.operator).text = "TIM"
        // 18 digits are refused with transfer_other_sim_error; the 19-digit ICCID below passes,
        // and the 9-digit phone then fails.
        S.type(business, R.id.ccid, "893901111222233334")
        S.type(business, R.id.phone, "3204445555")
        S.pickPhoto(business, S.photo("sim"))
        tapNext(business, business.getString(R.string.transfer_other_sim_error))
        S.type(business, R.id.ccid, "8939011112222333344")
        S.type(business, R.id.phone, "320444555")
        tapNext(business, business.getString(R.string.phone_error))

        val info = Screens.open("/change/info/main", bundleOf("bean" to bean))
        val newSim = S.top(info) as ChangeInfoBusinessUIF0
        S.view<CheckBox>(newSim, R.id.agreement).isChecked = true
        S.type(newSim, R.id.phone, "3205556666")
        // With no SIM photo yet, the photo check fires before the four-character ICCID is checked.
        S.type(newSim, R.id.ccid, "8939")
        tapNext(newSim, newSim.getString(R.string.open_card_upload_sim))
        // pickedIndex 1 sends the photo to the new-SIM slot; the short ICCID then gives
        // open_card_sim_error_tip.
        S.pickPhoto(newSim.apply { pickedIndex = 1 }, S.photo("new_sim"))
        tapNext(newSim, newSim.getString(R.string.open_card_sim_error_tip))
        S.tap(newSim, R.id.change_post_info2)
        val callOut = S.waitFor(info, ChangeInfoBusinessUIF1::class.java)
        S.view<CheckBox>(callOut, R.id.agreement).isChecked = true
        S.type(callOut, R.id.phone, "3205556666")
        S.type(callOut, R.id.call_out_phone1, "3201000001")
        S.type(callOut, R.id.call_out_phone2, "3201000002")
        // Repeats the first call-out number, so the tip asking for different numbers shows.
        S.type(callOut, R.id.call_out_phone3, "3201000001")
        tapNext(callOut, callOut.getString(R.string.change_info_input_different_out_phone_tip))
        S.type(callOut, R.id.call_out_phone3, "3201000003")
        S.tapAgain(callOut, R.id.next)
        val person = S.waitFor(info, OpenCardPersonInfoUIF::class.java)
        // the person step looks the applicant up by tax code: its answer (a toast) is in before the next page's toasts
        S.waitForLookUp(person, bean.cf)

        Screens.loggedIn("3336300001")
        // The update screen works on a stored application, so a record is added for a logged-in
        // account and registered with OpenCardApi.
        val record = OpenCardApi.Application(RecordsApi.add(Store.account(false, "3336300001")!!, "2", "14"))
        OpenCardApi.applications[record.record.id] = record
        val update = TransferInfoUpdateUIF().apply { arguments = bundleOf("id" to record.record.id) }
        openForResult(update)
        S.view<TextView>(update, R.id.operator).text = "TIM"
        S.type(update, R.id.ccid, "8939011112222333344")
        // An 8-digit phone fails; with 10 digits, the missing SIM photo is the next rule to fail.
        S.type(update, R.id.phone, "32044455")
        S.tap(update, R.id.next)
        assertEquals(update.getString(R.string.phone_error), S.lastToast())
        S.type(update, R.id.phone, "3204445555")
        S.tap(update, R.id.next)
        assertEquals(update.getString(R.string.transfer_take_photo_sim_tip), S.lastToast())
        // No action reached the record, so a failed check sends nothing to the server.
        assertEquals(emptyList<String>(), record.acts)
    }

    /** A record's load that failed is repeated by the reload button (change card and change info). */
    @Test
    fun failedRecordLoadIsRetried() {
        Screens.loggedIn("3336300002")
        val account = Store.account(false, "3336300002")!!
        // Two records, one per screen, each with the fields its step shows once loaded.
        val replacement = OpenCardApi.Application(RecordsApi.add(account, "3", "2")).apply {
            business["mendPhone"] = "3331114444"; business["mendReason"] = "Lost"
        }
        val change = OpenCardApi.Application(RecordsApi.add(account, "4", "2")).apply {
            business["alterPhone"] = "3332225555"; business["alterCcid"] = "8939000000000000055"
        }
        listOf(replacement, change).forEach { OpenCardApi.applications[it.record.id] = it }
        val calls = AtomicInteger()
        try {
            // Each load now counts a call and fails, so both steps show their reload view.
            Server.handle("operate/", "getBusiness") { calls.incrementAndGet(); throw IllegalStateException("records store offline") }
            val card = Screens.open("/change/card/main", bundleOf("id" to replacement.record.id))
            val cardStep = S.top(card) as ChangeCardBusinessUIF
            S.waitUntil("load error") { cardStep.requireView().findViewById<View>(R.id.load_reload) != null }
            val info = Screens.open("/change/info/main", bundleOf("id" to change.record.id))
            val infoStep = S.top(info) as ChangeInfoBusinessUIF0
            S.waitUntil("load error") { infoStep.requireView().findViewById<View>(R.id.load_reload) != null }
            // One failed load per screen gives 2.
            assertEquals(2, calls.get())

            // Puts the real handler back behind the counter, so the reload can succeed.
            Server.handle("operate/", "getBusiness") { calls.incrementAndGet(); OpenCardApi.getBusiness(it) }
            S.tap(cardStep, R.id.load_reload)
            S.waitUntil("record loaded") { S.view<TextView>(cardStep, R.id.phone).text.toString() == "3331114444" }
            assertEquals("Lost", S.view<TextView>(cardStep, R.id.cause_text).text.toString())
            S.tap(infoStep, R.id.load_reload)
            S.waitUntil("record loaded") { S.view<TextView>(infoStep, R.id.ccid).text.toString() == "8939000000000000055" }
            assertEquals("3332225555", S.view<TextView>(infoStep, R.id.phone).text.toString())
            // 2 failed loads and 2 reloads make 4; each reload sent exactly one request.
            assertEquals(4, calls.get())
        } finally {
            // Restores the handler without the counter, so later tests load records normally.
            Server.handle("operate/", "getBusiness") { OpenCardApi.getBusiness(it) }
        }
    }
}
