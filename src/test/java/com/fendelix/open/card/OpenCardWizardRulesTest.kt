/*
 * Drives the new-card wizard with Robolectric: from the business page, over the person and address
 * pages, to submission. It checks the refusals on each page, the draft kept on back, and where the
 * submit chain stops when OpenCardApi refuses a call. Each test opens the wizard for its own tax
 * code, and application() finds that applicant's latest record, so a test reads back only what it
 * sent itself. A record's acts list holds only the calls that were accepted, because a refused
 * call leaves no entry. Every resubmission starts again with postInfo.
 */
package com.fendelix.open.card

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.util.YSPUtil
import app.card.dialog.AddressShowDialog
import com.fendelix.open.card.agent.OpenCardBusinessAgentUIF
import com.fendelix.common.Screens
import com.fendelix.open.card.bean.PersonInfoB
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.Account
import stub.server.OpenCardApi
import stub.server.RecordsApi
import com.fendelix.open.card.OpenCardScreens as S

@RunWith(RobolectricTestRunner::class)
class OpenCardWizardRulesTest {

    /** The new-card wizard as the tax-code page starts it, for the applicant [cf]. */
    private fun wizard(cf: String): FragmentActivity = YSPUtil.getInstance().putInt(YSPUtil.CONFIG, "language_type", 1).let { Screens.open("/open/card/main/agent", bundleOf("bean" to PersonInfoB().apply {
        // Only cf differs between the tests' applicants. This keeps each test's records apart in
        // application(cf), and it lets the draft test reopen the same person.
        name = "HUA"; cogname = "LI"; sex = "1"; birthPlace = "CINA REPUBBLICA POPOLARE"; birthDate = "1985-03-02"; this.cf = cf
    })) }

    /** The business step passed: package chosen (the package page's answer) and agreement ticked. */
    private fun passBusiness(activity: FragmentActivity, serviceCode: String = "") {
        val business = S.top(activity) as OpenCardBusinessUserUIF
        // Request code 27 with text and id is how the package page answers. Without it, the page
        // refuses with open_card_select_package, as the first test shows.
        business.onFragmentResult(27, Activity.RESULT_OK, Bundle().apply { putString("text", "Smart 10"); putString("id", "7") })
        S.view<CheckBox>(business, R.id.agreement).isChecked = true
        // The code is empty by default. The submit-chain test passes S999 here, so its run reaches
        // postBusiness and is refused there.
        S.type(business, R.id.service_code, serviceCode)
        S.tapAgain(business, R.id.next)
    }

    /**
     * Resubmits from the address page by tapping next, pressing OK on the address confirmation
     * dialog, then answering yes to the final tip. The chain test calls it once for each
     * correction.
     */
    private fun submitAddress(address: OpenCardAddressInfoUIF) {
        S.tapAgain(address, R.id.next)
        S.tap(S.dialog(address, AddressShowDialog::class.java), R.id.dialog_ok)
        S.answerTip(address, true)
    }

    /**
     * Returns the applicant's latest record, or null when OpenCardApi holds none. Ids are compared
     * as numbers, so record 10 wins over record 9; a string comparison would put "9" first.
     */
    private fun application(cf: String) = OpenCardApi.applications.values.filter { it.info["cf"] == cf }.maxByOrNull { it.record.id.toInt() }

    @Test
    fun eachStepRefusesIncompleteInput() {
        // This tax code has no kept details, so the person page later reports that nothing is
        // stored for it.
        val activity = wizard("LIXHUA85C02Z210A")
        val business = S.top(activity) as OpenCardBusinessUserUIF
        // Nothing is ticked and no package is chosen. The agreement is checked first, so its toast
        // comes before the package one.
        S.tap(business, R.id.next)
        assertEquals("请阅读并勾选《服务条款协议书》", S.lastToast())
        S.view<CheckBox>(business, R.id.agreement).isChecked = true
        // The agreement is now ticked but there is still no package, so the package toast follows.
        S.tapAgain(business, R.id.next)
        assertEquals(business.getString(R.string.open_card_select_package), S.lastToast())
        passBusiness(activity)

        val person = S.waitFor(activity, OpenCardPersonInfoUIF::class.java)
        S.waitForToast("No details are kept for LIXHUA85C02Z210A")
        // An empty person form is refused first, for the missing document number.
        S.tap(person, R.id.next)
        assertEquals(person.getString(R.string.open_card_input_card_number), S.lastToast())
        S.type(person, R.id.id_number, "ab0000001")
        S.view<TextView>(person, R.id.id_date).text = "2020-01-01"
        // The number and date are set, but no document type is chosen.
        S.tapAgain(person, R.id.next)
        assertEquals(person.getString(R.string.open_card_select_id), S.lastToast())
        S.view<RadioButton>(person, R.id.check_idc).isChecked = true
        S.type(person, R.id.id_number, "ab0000001")
        // pickedIndex 0 is the front photo. An ID card also needs the back, which is index 1 in
        // the draft test, so it is refused with open_card_upload_idc_tip.
        S.pickPhoto(person.apply { pickedIndex = 0 }, S.photo("front"))
        S.tapAgain(person, R.id.next)
        assertEquals(person.getString(R.string.open_card_upload_idc_tip), S.lastToast())
        // A passport has no back side.
        S.view<RadioButton>(person, R.id.check_passport).isChecked = true
        S.type(person, R.id.id_number, "ab0000001")
        // With a passport only the front is needed, so the check reaches the expiry date
        // 2020-01-01 and refuses it as expired.
        S.tapAgain(person, R.id.next)
        assertEquals("证件已过期，请更换证件", S.lastToast())
        // A date in 2031 is accepted, and the wizard moves to the address page.
        S.view<TextView>(person, R.id.id_date).text = "2031-01-31"
        S.tapAgain(person, R.id.next)

        val address = S.waitFor(activity, OpenCardAddressInfoUIF::class.java)
        S.chooseAddressType(0)
        S.fillAddress(address)
        // Nine digits are refused with open_card_user_phone_error.
        S.type(address, R.id.phone, "333900000")
        S.tap(address, R.id.next)
        assertEquals(address.getString(R.string.open_card_user_phone_error), S.lastToast())
        // Ten digits pass that check but are refused as differing, with
        // open_card_user_phone_different.
        S.type(address, R.id.phone, "3339000009")
        S.tapAgain(address, R.id.next)
        assertEquals(address.getString(R.string.open_card_user_phone_different), S.lastToast())
        // Both phone refusals stop before the address confirmation dialog is shown.
        assertFalse(address.childFragmentManager.fragments.any { it is AddressShowDialog })
    }

    /** Back with changes keeps a draft; the next application of that person offers it back. */
    @Test
    fun draftIsKeptOnBackAndRestoredNextTime() {
        // Clears stored drafts, so findFirst below can only return the one this test makes.
        LitePal.deleteAll(PersonInfoB::class.java)
        val cf = "LIXHUA85C02Z210B"
        val first = wizard(cf)
        passBusiness(first)
        val person = S.waitFor(first, OpenCardPersonInfoUIF::class.java)
        // Editing waits until the page has shown the applicant's name.
        S.waitUntil("person filled") { S.view<TextView>(person, R.id.name).text.isNotEmpty() }
        S.type(person, R.id.email, "hua@example.com")
        // check_reside is kept as document "2" in the draft, as the assertion below expects.
        S.view<RadioButton>(person, R.id.check_reside).isChecked = true
        // The number is typed in lower case; the draft keeps it as RP7654321.
        S.type(person, R.id.id_number, "rp7654321")
        S.view<TextView>(person, R.id.id_date).text = "2031-01-31"
        val front = S.photo("draft_front")
        S.pickPhoto(person.apply { pickedIndex = 0 }, front)
        S.pickPhoto(person.apply { pickedIndex = 1 }, S.photo("draft_back"))
        S.tap(person, R.id.next)
        val address = S.waitFor(first, OpenCardAddressInfoUIF::class.java)
        S.chooseAddressType(0)
        S.fillAddress(address)
        // Going back with changes raises a tip on the wizard. The yes answer below is what keeps
        // the draft.
        first.onBackPressed()
        S.idle()
        // last() picks the newest OpenCardMainAgentUIF, which is the wizard of this run.
        val wizard = first.supportFragmentManager.fragments.last { it is OpenCardMainAgentUIF }
        S.answerTip(wizard, true)
        val draft = LitePal.findFirst(PersonInfoB::class.java)!!
        // Province, city and phone are the values fillAddress entered. The front photo path is
        // kept as the same string that was picked.
        assertEquals(listOf("hua@example.com", "2", "RP7654321", front, "PRATO", "MONTEMURLO", "3339000001"),
            listOf(draft.email, draft.document, draft.numer, draft.zjPicZ, draft.province, draft.city, draft.khPhone))

        // Opens a second wizard for the same person. The tip answered on its person page restores
        // the draft into both the person page and the address page.
        val second = wizard(cf)
        passBusiness(second)
        val again = S.waitFor(second, OpenCardPersonInfoUIF::class.java)
        S.answerTip(again, true)
        assertEquals("hua@example.com", S.view<EditText>(again, R.id.email).text.toString())
        assertEquals("RP7654321", S.view<EditText>(again, R.id.id_number).text.toString())
        assertTrue(S.view<RadioButton>(again, R.id.check_reside).isChecked)
        assertEquals(front, again.frontIdPath)
        S.tap(again, R.id.next)
        val restored = S.waitFor(second, OpenCardAddressInfoUIF::class.java)
        assertEquals("MONTEMURLO", S.view<TextView>(restored, R.id.city).text.toString())
        assertEquals("3339000001", S.view<TextView>(restored, R.id.sure_phone).text.toString())
    }

    /**
     * The chain stops where the server refuses: at postInfo (the document number is another
     * applicant's), then at postBusiness (unknown service code); once corrected, the same record goes on.
     */
    @Test
    fun submitChainStopsWhereTheServerRefuses() {
        val cf = "LIXHUA85C02Z210C"
        // Another applicant's record holds document number XY0000001, so postInfo refuses that
        // number for this applicant.
        val other = OpenCardApi.Application(RecordsApi.add(Account("3337000099", "", false), "1", "0"))
        other.info["numer"] = "XY0000001"
        other.info["cf"] = "OTHERX85C02Z210X"
        OpenCardApi.applications[other.record.id] = other
        val activity = wizard(cf)
        passBusiness(activity, serviceCode = "S999")
        val person = S.waitFor(activity, OpenCardPersonInfoUIF::class.java)
        S.waitUntil("person filled") { S.view<TextView>(person, R.id.name).text.isNotEmpty() }
        S.view<RadioButton>(person, R.id.check_passport).isChecked = true
        // The number is typed in lower case, yet it is refused below as the other applicant's
        // XY0000001.
        S.type(person, R.id.id_number, "xy0000001")
        S.view<TextView>(person, R.id.id_date).text = "2031-01-31"
        S.pickPhoto(person.apply { pickedIndex = 0 }, S.photo("passport"))
        S.tap(person, R.id.next)
        val address = S.waitFor(activity, OpenCardAddressInfoUIF::class.java)
        S.chooseAddressType(0)
        S.fillAddress(address)

        // The first submit is refused at postInfo, so no record exists for this cf.
        submitAddress(address)
        S.waitForToast("This document number belongs to another applicant")
        assertEquals(null, application(cf))

        // The person page is still held, and it is edited after the wizard has left it. The next
        // submit sends the new number.
        S.type(person, R.id.id_number, "xy0000002")
        submitAddress(address)
        S.waitForToast("Unknown service code S999")
        // postInfo now passes and postBusiness fails on S999. Only the accepted call appears in
        // acts.
        assertEquals(listOf("postInfo"), application(cf)!!.acts)
        // No child fragment manager may show a visible success page after the failed run.
        assertFalse(activity.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is OpenCardSubmitSuccessUIF && it.isVisible } })

        // The business page is the wizard's first fragment. The corrected code is typed there, in
        // lower case.
        val wizard = activity.supportFragmentManager.fragments.first { it is OpenCardMainAgentUIF } as OpenCardMainAgentUIF
        S.type(wizard.fragments[0], R.id.service_code, "s001")
        submitAddress(address)
        S.waitFor(activity, OpenCardSubmitSuccessUIF::class.java)
        val app = application(cf)!!
        // The third submit runs postInfo again on the same record, then postBusiness succeeds. The
        // code is kept exactly as it was typed.
        assertEquals(listOf("postInfo", "postInfo", "postBusiness"), app.acts)
        assertEquals("s001", app.business["kefuCode"])
    }

    /**
     * With a card in hand the chain goes on to the video and the signature: a video that is no MP4
     * stops it at postVideo, a signature that is no PNG at postNamePic; the business is sent last.
     */
    @Test
    fun agentChainStopsAtAVideoOrSignatureTheServerCannotRead() {
        val cf = "LIXHUA85C02Z210D"
        // Opens the same way as wizard(), plus userOpenType "1". This makes the first page an
        // OpenCardBusinessAgentUIF.
        val activity = YSPUtil.getInstance().putInt(YSPUtil.CONFIG, "language_type", 1).let {
            Screens.open("/open/card/main/agent", bundleOf("userOpenType" to "1", "bean" to PersonInfoB().apply {
                name = "HUA"; cogname = "LI"; sex = "1"; birthPlace = "CINA REPUBBLICA POPOLARE"; birthDate = "1985-03-02"; this.cf = cf
            }))
        }
        val business = S.top(activity) as OpenCardBusinessAgentUIF
        // Request code 17 with result_string hands the agent page a card number. That number comes
        // back as simCardNum in the business sent at the end.
        business.onActivityResult(17, Activity.RESULT_OK, Intent().putExtra("result_string", "89390000000000000042"))
        passBusiness(activity)
        val person = S.waitFor(activity, OpenCardPersonInfoUIF::class.java)
        S.waitForToast("No details are kept for $cf")
        S.view<RadioButton>(person, R.id.check_passport).isChecked = true
        S.type(person, R.id.id_number, "pp0000042")
        S.view<TextView>(person, R.id.id_date).text = "2031-01-31"
        S.pickPhoto(person.apply { pickedIndex = 0 }, S.photo("agent_passport"))
        S.tap(person, R.id.next)
        val address = S.waitFor(activity, OpenCardAddressInfoUIF::class.java)
        S.fillAddress(address)
        S.tap(address, R.id.next)
        val recording = S.waitFor(activity, OpenCardRecordingUIF::class.java)
        val dir = RuntimeEnvironment.getApplication().filesDir
        // Writes the bytes and hands the file's Uri to the recording page under request code 26.
        // It then waits until the page's copy has the same length, so the next submit uses the new
        // video.
        fun pickVideo(name: String, bytes: ByteArray) {
            val file = File(dir, name).apply { writeBytes(bytes) }
            recording.onActivityResult(26, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            S.waitUntil("video $name copied") { recording.videoFile?.length() == bytes.size.toLong() }
        }
        // Plain text under an .mp4 name, which postVideo refuses.
        pickVideo("notes.mp4", "just some text".toByteArray())
        S.tap(recording, R.id.start_record)
        val signature = S.waitFor(activity, OpenCardSignatureUIF::class.java)
        // There is no signature yet, so OK is refused with open_card_signature_tip.
        S.tap(signature, R.id.ok)
        assertEquals(signature.getString(R.string.open_card_signature_tip), S.lastToast())
        // The signature is read from this fixed file. Request code 24 then returns to the page
        // with no data, and the file's content is what gets sent.
        val sign = File(activity.getExternalFilesDir("sign"), "open_card_name.png")
        sign.writeText("not a picture")
        signature.onActivityResult(24, Activity.RESULT_OK, null)
        fun submit() {
            S.tap(signature, R.id.ok)
            S.answerTip(signature, true)
        }
        // postInfo passes and postVideo fails, so acts holds a single entry.
        submit()
        S.waitForToast("The video cannot be read")
        assertEquals(listOf("postInfo"), application(cf)!!.acts)

        // A video with different bytes. This time postVideo passes, and the run stops at
        // postNamePic on the text signature.
        pickVideo("clip.mp4", byteArrayOf(0, 0, 0, 24) + "ftypmp42".toByteArray() + ByteArray(12))
        submit()
        S.waitForToast("The signature cannot be read")
        assertEquals(listOf("postInfo", "postInfo", "postVideo"), application(cf)!!.acts)

        // Replacing the file's content with a picture's bytes is enough for postNamePic to accept
        // it.
        sign.writeBytes(File(S.photo("signature")).readBytes())
        submit()
        S.waitFor(activity, OpenCardSubmitSuccessUIF::class.java)
        // Each submit restarts at postInfo, and the business is sent last. Three runs of 1, 2 and
        // 4 accepted calls make this seven-entry list.
        assertEquals(listOf("postInfo", "postInfo", "postVideo", "postInfo", "postVideo", "postNamePic", "postBusiness"), application(cf)!!.acts)
        assertEquals("89390000000000000042", application(cf)!!.business["simCardNum"])
    }
}
