/*
 * Robolectric tests that tap each button of the home index and follow it through the screen it
 * opens. tapIndex taps on the index fragment, while tap and dialled act on whatever screen()
 * reports as the top visible one, so a test must go back before tapping on an earlier screen.
 * dialled() runs the usual path of the service screens: an optional bottom-sheet button, the "tip"
 * dialog with optional input, then a started ACTION_CALL whose number is returned. The data-flow
 * tests wait for the RadioGroup to hold every option in HomeApi.flowOptions and then compare the
 * selection with what the server stored.
 */
package com.fendelix.mainuser

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.dialog.TipDialog
import app.util.AppUtils
import com.fendelix.common.netsetting.NetSettingUiF
import com.fendelix.common.recharge.PhoneRechargeUserUiF
import com.fendelix.login.LoginScreens.waitUntil
import com.fendelix.mainuser.HomeScreens.idle
import com.fendelix.mainuser.HomeScreens.index
import com.fendelix.mainuser.HomeScreens.loggedIn
import com.fendelix.mainuser.HomeScreens.screen
import com.fendelix.mainuser.service.BasisServiceUiF
import com.fendelix.mainuser.service.CallInLimitUiF
import com.fendelix.mainuser.service.CallMoveUiF
import com.fendelix.mainuser.service.LanguageSelectUiF
import com.fendelix.mainuser.service.WelroTorUiF
import com.fendelix.open.card.OpenCardMainUIF
import com.talvotec.user.MainUIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.HomeApi
import stub.server.Store

/** The buttons of the home index, each from its tap to what its screen does. */
@RunWith(RobolectricTestRunner::class)
class HomeIndexButtonsTest {

    /**
     * Works only while the home index is the top screen, since index() reaches it through home(),
     * which casts screen() to HomeUiF.
     */
    private fun tapIndex(activity: MainUIA, id: Int) {
        index(activity).requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Taps on the current top screen, so it follows the screen that the last tap opened.
     */
    private fun tap(activity: MainUIA, id: Int) {
        screen(activity).requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Picks [button] of the screen's bottom sheet (when given), confirms the tip and gives the code dialled. */
    private fun dialled(activity: MainUIA, button: Int? = null, input: String? = null): String {
        val fm = screen(activity).childFragmentManager
        // The bottom sheet is a fragment tagged "bottom" in the screen's child manager; after the
        // pick, idle() lets the tip dialog come up.
        button?.let { fm.findFragmentByTag("bottom")!!.requireView().findViewById<View>(it).performClick(); idle() }
        val tip = fm.findFragmentByTag("tip") as TipDialog
        // Types into the tip's input before OK, so the number becomes part of the dialled code.
        input?.let { tip.requireView().findViewById<EditText>(R.id.dialog_input).setText(it) }
        tip.requireView().findViewById<View>(R.id.dialog_ok).performClick()
        idle()
        // nextStartedActivity removes the intent it returns, so each dialled() call sees only the
        // call its own OK started.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The part after "tel:"-style schemes, that is, the code as dialled.
        return call.data!!.schemeSpecificPart
    }

    /**
     * Casts the top screen, so it is only called while the flow-selection screen is on top.
     */
    private fun flows(activity: MainUIA) =
        (screen(activity) as HomeFlowSelectUIF).requireView().findViewById<RadioGroup>(R.id.flow_group)

    /**
     * Fails when nothing is checked (the id is then -1 and findViewById finds no button); that
     * case is asserted on checkedRadioButtonId directly.
     */
    private fun checked(activity: MainUIA) =
        flows(activity).findViewById<RadioButton>(flows(activity).checkedRadioButtonId).text.toString()

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun back(activity: MainUIA) {
        activity.onBackPressed()
        idle()
    }

    @Test
    fun topUpAndOpenCardOpenTheirScreens() {
        val activity = loggedIn("3335000031")
        // The index's buttons are tapped only once the business switches have loaded, so the tap
        // does not act on switches that are still missing.
        waitUntil("the switches") { AppUtils.getFunctionStatus(0) != null }
        tapIndex(activity, R.id.home_recharge)
        // The top-up screen opens with pay_type "0".
        assertEquals("0", (screen(activity) as PhoneRechargeUserUiF).requireArguments().getString("pay_type"))
        back(activity)
        tapIndex(activity, R.id.home_open_card)
        // The default of true means the assert passes only if the screen was given "agent" set to
        // false.
        assertFalse((screen(activity) as OpenCardMainUIF).requireArguments().getBoolean("agent", true))
    }

    @Test
    fun basicServicesDialTheirCodes() {
        val activity = loggedIn("3335000032")
        // ACTION_CALL needs CALL_PHONE; with it granted, every dialled() below finds a started
        // call.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        tapIndex(activity, R.id.home_basis)
        val basis = screen(activity) as BasisServiceUiF
        assertEquals(basis.getString(R.string.home_basis_service), basis.mHeadBar.titleView.text)

        tap(activity, R.id.service_language)
        assertTrue(screen(activity) is LanguageSelectUiF)
        tap(activity, R.id.service_two2)
        // The language screen dials straight from the tip, with no bottom sheet.
        assertEquals("*104*02#", dialled(activity))
        back(activity)

        tap(activity, R.id.service_wait)
        // Call waiting dials from the basis screen itself, so no back follows.
        assertEquals("*#43#", dialled(activity, R.id.bottom_btn2))

        tap(activity, R.id.service_move)
        assertTrue(screen(activity) is CallMoveUiF)
        tap(activity, R.id.service_four2)
        // The number typed into the tip appears inside the dialled code.
        assertEquals("**61*3335001234#", dialled(activity, R.id.bottom_btn1, "3335001234"))
        back(activity)

        tap(activity, R.id.service_out_limit)
        assertTrue(screen(activity) is WelroTorUiF)
        tap(activity, R.id.service_four3)
        assertEquals("#331*1234#", dialled(activity, R.id.bottom_btn3))
        back(activity)

        tap(activity, R.id.service_in_limit)
        assertTrue(screen(activity) is CallInLimitUiF)
        tap(activity, R.id.service_two2)
        assertEquals("*351*1234#", dialled(activity, R.id.bottom_btn1))
    }

    @Test
    fun dataFlowChoiceIsStoredOnTheServerAndShownAgain() {
        val activity = loggedIn("3335000033")
        val flowText = { screen(activity).requireView().findViewById<TextView>(R.id.flow_text).text.toString() }
        tapIndex(activity, R.id.home_flow)
        // The options come from the server, so the group's size is awaited before its selection is
        // read.
        waitUntil("the options") { flows(activity).childCount == HomeApi.flowOptions.size }
        // The server's stored choice is marked as the default option.
        assertEquals("Standard(默认)", checked(activity))
        assertEquals(activity.getString(R.string.home_current_over_flow, "Standard"), flowText())

        (flows(activity).getChildAt(1) as RadioButton).performClick()
        idle()
        // The change is confirmed in an AlertDialog before it is sent.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the change") { flowText() == activity.getString(R.string.home_current_over_flow, "High speed") }
        // Picking the option at index 1 stores "2" on the server for this account.
        assertEquals("2", HomeApi.flowChoice(Store.account(false, "3335000033")!!))
        // Closes the dialog shown after the change, so going back starts from the flow screen.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        back(activity)

        tapIndex(activity, R.id.home_flow)
        waitUntil("the options") { flows(activity).childCount == HomeApi.flowOptions.size }
        // The flow screen is opened again, so the mark comes from the server's stored choice and
        // not from the last tap.
        assertEquals("High speed(默认)", checked(activity))
    }

    @Test
    fun dataFlowChangeFromNoDefaultShowsItsSuccess() {
        val activity = loggedIn("3335000035")
        Store.account(false, "3335000035")!!.data["home.flow"] = "" // a choice that no option has
        tapIndex(activity, R.id.home_flow)
        waitUntil("the options") { flows(activity).childCount == HomeApi.flowOptions.size }
        // With a stored choice that no option has, no radio button starts checked.
        assertEquals(-1, flows(activity).checkedRadioButtonId)

        (flows(activity).getChildAt(2) as RadioButton).performClick()
        idle()
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the success dialog") {
            // Both the dialog being shown and its message are checked, so the assert below runs
            // after the success dialog for "Data saver" is up.
            latestAlert().isShowing &&
                shadowOf(latestAlert()).message?.toString() == activity.getString(R.string.home_flow_change_success_tip, "Data saver")
        }
        // Picking the option at index 2 stores "3".
        assertEquals("3", HomeApi.flowChoice(Store.account(false, "3335000035")!!))
        assertEquals("Data saver(默认)", checked(activity))
    }

    @Test
    fun apnSettingsOpenTheApnScreen() {
        val activity = loggedIn("3335000034")
        tapIndex(activity, R.id.home_apn_setting)
        assertTrue(screen(activity) is NetSettingUiF)
        tap(activity, R.id.apn_openapn_iv)
        var started: Intent? = null
        // nextStartedActivity clears each intent as it is read, so the one found is kept in
        // started instead of being read again.
        waitUntil("APN settings") { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(Settings.ACTION_APN_SETTINGS, started!!.action)
    }
}
