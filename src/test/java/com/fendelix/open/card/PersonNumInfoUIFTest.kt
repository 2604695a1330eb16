/*
 * Walks the transfer entry through the tax-code page. It covers the page's refusals, the Italian
 * town search and the confirmation dialog. It then checks the dialog that gives up a SIM when the
 * tax code already holds OpenCardApi.MAX_SIMS, and finally the PersonInfoB the transfer wizard
 * receives. The holdings list is set before the home screen opens and read back after the give-up,
 * so it is the state the page and the assertions share.
 */
package com.fendelix.open.card

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.card.dialog.SimLogoutDialog
import app.card.dialog.TaxNumberDialog
import app.dialog.TipDialog
import com.fendelix.open.card.bean.PersonInfoB
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.OpenCardApi
import com.fendelix.open.card.OpenCardScreens as S

@RunWith(RobolectricTestRunner::class)
class PersonNumInfoUIFTest {

    private companion object {
        /**
         * The tax code the page must produce from the data entered below. It is also the key of
         * the holdings.
         */
        const val CF = "RSSMRA90E17G999H"
    }

    /**
     * Born in Italy: the town is searched and gives the code of the tax code. The tax code holds
     * the most SIMs allowed: one is given up, then the transfer wizard starts with the person.
     */
    @Test
    fun taxCodeIsMadeAndAFullTaxCodeGivesUpASimBeforeTheWizard() {
        // Fills the tax code up to the limit, with SIMs numbered from 1. The later assertion, four
        // entries with number 3 missing, holds only if MAX_SIMS is 5.
        OpenCardApi.holdings[CF] = CopyOnWriteArrayList((1..OpenCardApi.MAX_SIMS).map { OpenCardApi.Sim("893900000000000000$it", "333700000$it") })
        val activity = S.home()
        S.tap(S.top(activity), R.id.transfer)
        val taxPage = S.waitFor(activity, PersonNumInfoUIF::class.java)
        S.type(taxPage, R.id.first_name, "rossi")
        S.type(taxPage, R.id.name, "mario")
        S.tapMenu(taxPage)
        // Names alone are refused, for the missing sex.
        assertEquals(taxPage.getString(R.string.open_card_select_sex), S.lastToast())
        S.view<RadioButton>(taxPage, R.id.sex_boy).isChecked = true
        S.tap(taxPage, R.id.birthplace)
        S.pick("ITALIA")
        S.tap(taxPage, R.id.birthday)
        S.pickDate(1990, 5, 17)
        S.tapMenu(taxPage)
        // With ITALIA as birthplace and no town yet, the page asks for the Italian town.
        assertEquals(taxPage.getString(R.string.open_card_input_italy_city), S.lastToast())
        S.tap(taxPage, R.id.other_city)
        // The search text "prat" goes into the tip's input; PRATO is then picked from the results.
        S.dialog(taxPage, TipDialog::class.java).input!!.setText("prat")
        S.answerTip(taxPage, true)
        S.pick("PRATO")
        S.tapMenu(taxPage)
        val confirm = S.dialog(taxPage, TaxNumberDialog::class.java)
        // The confirmation dialog shows the town followed by the country in brackets.
        assertEquals("PRATO (ITALIA)", S.view<TextView>(confirm, R.id.birthplace).text.toString())
        S.tap(confirm, R.id.dialog_ok)

        val giveUp = S.dialog(taxPage, SimLogoutDialog::class.java)
        val boxes = S.view<LinearLayout>(giveUp, R.id.sim_list)
        assertEquals(OpenCardApi.MAX_SIMS, boxes.childCount)
        (boxes.getChildAt(2) as CheckBox).isChecked = true
        S.tap(giveUp, R.id.dialog_ok)
        // After the success toast, the holdings have lost exactly the ticked SIM.
        S.waitForToast(taxPage.getString(R.string.success))
        assertEquals(listOf("8939000000000000001", "8939000000000000002", "8939000000000000004", "8939000000000000005"),
            OpenCardApi.holdings[CF]!!.map { it.simCardNum })

        // On the next confirmation no give-up dialog follows, and the transfer wizard opens.
        S.tapMenu(taxPage)
        S.tap(S.dialog(taxPage, TaxNumberDialog::class.java), R.id.dialog_ok)
        S.waitUntil("transfer wizard") { activity.supportFragmentManager.fragments.last() is TransferMainUIF }
        val bean = activity.supportFragmentManager.fragments.last().arguments!!.getSerializable("bean") as PersonInfoB
        // Names are stored in upper case and sex_boy as "1". pickDate(1990, 5, 17) becomes
        // 1990-05-17.
        assertEquals(listOf(CF, "MARIO", "ROSSI", "1", "ITALIA", "PRATO", "1990-05-17"),
            listOf(bean.cf, bean.name, bean.cogname, bean.sex, bean.birthPlace, bean.countryCity, bean.birthDate))
    }
}
