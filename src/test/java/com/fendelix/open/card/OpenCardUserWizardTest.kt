package com.fendelix.open.card

import android.app.Activity
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.card.dialog.AddressShowDialog
import app.card.dialog.TaxNumberDialog
import app.dialog.TipDialog
import com.fendelix.web.H5OpenCardPackageUIF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.OpenCardApi
import com.fendelix.open.card.OpenCardScreens as S

@RunWith(RobolectricTestRunner::class)
class OpenCardUserWizardTest {

    private companion object {
        const val CF = "WNGWEI90E57Z210R"
    }

    /** From a service of the home: the person's tax code (born in China), then the wizard. */
    private fun personToWizard(activity: FragmentActivity, service: Int): OpenCardMainAgentUIF {
        S.tap(S.top(activity), service)
        val taxPage = S.waitFor(activity, PersonNumInfoUIF::class.java)
        S.type(taxPage, R.id.first_name, "Wang")
        S.type(taxPage, R.id.name, "Wei")
        S.view<RadioButton>(taxPage, R.id.sex_girl).isChecked = true
        S.tap(taxPage, R.id.birthplace)
        S.pick("CINA REPUBBLICA POPOLARE")
        S.tap(taxPage, R.id.birthday)
        S.pickDate(1990, 5, 17)
        S.tapMenu(taxPage)
        val confirm = S.dialog(taxPage, TaxNumberDialog::class.java)
        assertEquals(CF, S.view<TextView>(confirm, R.id.tax_number).text.toString())
        S.tap(confirm, R.id.dialog_ok)
        return S.waitFor(activity, OpenCardBusinessUserUIF::class.java).parentFragment as OpenCardMainAgentUIF
    }

    @Test
    fun userAppliesForAMailedCard() {
        val activity = S.home()
        val wizard = personToWizard(activity, R.id.open_card)
        val business = S.top(activity) as OpenCardBusinessUserUIF
        S.waitUntil("packages") { business.packages != null }
        S.tap(business, R.id.business_package)
        val h5 = S.waitFor(activity, H5OpenCardPackageUIF::class.java)
        h5.setFragmentResult(Activity.RESULT_OK, Bundle().apply {
            putString("text", "Smart 10"); putString("id", "7"); putBoolean("check_china_voice", false)
        })
        h5.pop()
        S.idle()
        val agreementText = S.view<TextView>(business, R.id.agreement_text).text as Spanned
        agreementText.getSpans(0, agreementText.length, ClickableSpan::class.java)[0].onClick(S.view(business, R.id.agreement_text))
        S.idle()
        val agreement = S.waitFor(activity, OpenCardAgreementUIF::class.java)
        agreement.agreeAction("1,0,1")
        S.idle()
        assertEquals(true, S.view<CheckBox>(business, R.id.agreement).isChecked)
        S.tap(business, R.id.next)

        val person = S.waitFor(activity, OpenCardPersonInfoUIF::class.java)
        S.waitUntil("person filled") { S.view<TextView>(person, R.id.person_tax_number).text.toString() == CF }
        S.type(person, R.id.email, "mario@example.com")
        S.view<RadioButton>(person, R.id.check_idc).isChecked = true
        S.type(person, R.id.id_number, "ca1234567")
        S.tap(person, R.id.id_date)
        S.pickDate(2031, 1, 31)
        S.tap(person, R.id.idc_img0)
        S.pickPhoto(person, S.photo("front"))
        person.pickedIndex = 1
        S.pickPhoto(person, S.photo("back"))
        S.tap(person, R.id.next)

        val address = S.waitFor(activity, OpenCardAddressInfoUIF::class.java)
        val type = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        type.listView.performItemClick(type.listView, 1, 1)
        S.idle()
        S.tap(address, R.id.province)
        S.pick("PRATO")
        S.tap(address, R.id.city)
        S.pick("MONTEMURLO")
        S.type(address, R.id.zip_code, "59013")
        S.type(address, R.id.street, "via roma")
        S.type(address, R.id.address_number, "3")
        S.type(address, R.id.doorbell, "rossi")
        S.type(address, R.id.phone, "3339000001")
        S.type(address, R.id.sure_phone, "3339000001")
        S.tap(address, R.id.next)
        S.tap(S.dialog(address, AddressShowDialog::class.java), R.id.dialog_ok)
        S.answerTip(address, true)

        val success = S.waitFor(activity, OpenCardSubmitSuccessUIF::class.java)
        val app = OpenCardApi.applications.values.single { it.info["cf"] == CF }
        assertEquals(listOf("postInfo", "postBusiness"), app.acts)
        assertEquals("0", app.record.status)
        assertEquals("1", app.info["addressType"])
        assertEquals("7", app.business["packageId"])
        assertEquals("1,0,1", app.business["answer"])
        S.assertShown(activity, success.getString(R.string.open_card_pay_mailing))
    }
}
