/*
 * Walks a user through a new card mailed to them, from the tax code to paying for the mailing. On
 * the way, the test toggles business types and picks a package on the web page. It accepts the
 * agreement on its own page, picks the second mailing type, and submits. It then checks the posted
 * fields and follows the payment chain from the success page to the mailing web page, checking the
 * record id in its url and the SIM count stored on the record.
 */
package com.fendelix.open.card

import android.app.Activity
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.card.dialog.AddressShowDialog
import app.card.dialog.TaxNumberDialog
import app.dialog.TipDialog
import com.fendelix.web.H5OpenCardPackageUIF
import com.fendelix.open.card.record.OpenCardMailingWebUIF
import com.fendelix.open.card.record.OpenCardPaySelectSimNumberUIF
import com.fendelix.open.card.record.OpenCardPayTypeUIF
import com.fendelix.open.card.record.pickOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.OpenCardApi
import com.fendelix.open.card.OpenCardScreens as S

@RunWith(RobolectricTestRunner::class)
class OpenCardUserWizardTest {

    @Test
    fun userAppliesForAMailedCard() {
        val activity = S.home()
        S.personToWizard(activity, R.id.open_card)
        val business = S.top(activity) as OpenCardBusinessUserUIF
        // The test waits until packages is set before touching the business page.
        S.waitUntil("packages") { business.packages != null }
        // The business types offered (voicemail and caller ID ticked): roaming ticked, caller ID not.
        val types = S.view<LinearLayout>(business, R.id.business_layout)
        // Toggles the second and third rows. The result is checked below as business "1,2".
        types.getChildAt(1).performClick()
        types.getChildAt(2).performClick()
        S.tap(business, R.id.business_package)
        val h5 = S.waitFor(activity, H5OpenCardPackageUIF::class.java)
        // check_china_voice false is returned with the package choice.
        h5.setFragmentResult(Activity.RESULT_OK, Bundle().apply {
            putString("text", "Smart 10"); putString("id", "7"); putBoolean("check_china_voice", false)
        })
        h5.pop()
        S.idle()
        val agreementText = S.view<TextView>(business, R.id.agreement_text).text as Spanned
        // The agreement page opens from the first clickable span of the agreement text.
        agreementText.getSpans(0, agreementText.length, ClickableSpan::class.java)[0].onClick(S.view(business, R.id.agreement_text))
        S.idle()
        val agreement = S.waitFor(activity, OpenCardAgreementUIF::class.java)
        // agreeAction takes the answers "1,0,1". They come back as the answer field, and the
        // agreement box ends up ticked.
        agreement.agreeAction("1,0,1")
        S.idle()
        assertEquals(true, S.view<CheckBox>(business, R.id.agreement).isChecked)
        S.tap(business, R.id.next)

        S.fillPerson(activity)

        val address = S.waitFor(activity, OpenCardAddressInfoUIF::class.java)
        // Item 1 of the mailing-type list, sent as addressType "1".
        S.chooseAddressType(1)
        S.fillAddress(address)
        S.tap(address, R.id.next)
        S.tap(S.dialog(address, AddressShowDialog::class.java), R.id.dialog_ok)
        S.answerTip(address, true)

        val success = S.waitFor(activity, OpenCardSubmitSuccessUIF::class.java)
        val app = OpenCardApi.applications.values.filter { it.info["cf"] == S.CF }.maxBy { it.record.id.toInt() }
        assertEquals(listOf("postInfo", "postBusiness"), app.acts)
        // Status "0" is expected here, where the in-hand application expects "1", and the success
        // page offers payment for mailing.
        assertEquals("0", app.record.status)
        assertEquals("1", app.info["addressType"])
        assertEquals("7", app.business["packageId"])
        assertEquals("1,0,1", app.business["answer"])
        assertEquals("1,2", app.business["business"])
        S.assertShown(activity, success.getString(R.string.open_card_pay_mailing))

        // "Pay for mailing": three SIM cards paid on the pay page of this record
        S.tap(success, R.id.detail)
        S.tap(S.waitFor(activity, OpenCardPayTypeUIF::class.java), R.id.phone_recharge)
        val select = S.waitFor(activity, OpenCardPaySelectSimNumberUIF::class.java)
        S.tap(select, R.id.sim_number)
        // Option 2 is the third entry in the picker, and the record's nums of 3 is checked below.
        pickOption(2)
        S.tap(select, R.id.pay)
        val url = S.waitFor(activity, OpenCardMailingWebUIF::class.java).requireArguments().getString("url")!!
        // The url must carry this record's id followed by further parameters.
        assertTrue(url, url.contains("opencard/pay/?record=${app.record.id}&"))
        assertEquals(3, app.record.nums)
    }
}
