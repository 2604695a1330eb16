package com.fendelix.open.card

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import app.config.versionCode
import app.util.YSPUtil
import com.fendelix.login.user.LoginUserUiF
import com.fendelix.open.card.record.find
import com.fendelix.open.card.record.findButton
import com.fendelix.open.card.record.pickOption
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stub.host.Launcher
import android.widget.RadioButton
import android.widget.TextView
import app.card.dialog.TaxNumberDialog
import org.junit.Assert.assertEquals
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api2.AppApi
import app.dialog.TipDialog
import app.network.RetrofitHolder
import app.upgrade.FunctionStatusResponseBlock
import com.fenmerix.ui.base.BaseHeadBarUIF
import com.fendelix.login.LoginScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast

/** Drives the open-card screens as a user does, from the login screen's open-card entry. */
object OpenCardScreens {

    /** The tax code of the applicant that [personToWizard] fills in (Wang Wei, born in China). */
    const val CF = "WNGWEI90E57Z210R"

    /** From a service of the home: the applicant's tax code, then the wizard of the service. */
    fun personToWizard(activity: FragmentActivity, service: Int): OpenCardMainAgentUIF {
        tap(top(activity), service)
        val taxPage = waitFor(activity, PersonNumInfoUIF::class.java)
        type(taxPage, R.id.first_name, "Wang")
        type(taxPage, R.id.name, "Wei")
        view<RadioButton>(taxPage, R.id.sex_girl).isChecked = true
        tap(taxPage, R.id.birthplace)
        pick("CINA REPUBBLICA POPOLARE")
        tap(taxPage, R.id.birthday)
        pickDate(1990, 5, 17)
        tapMenu(taxPage)
        val confirm = dialog(taxPage, TaxNumberDialog::class.java)
        assertEquals(CF, view<TextView>(confirm, R.id.tax_number).text.toString())
        tap(confirm, R.id.dialog_ok)
        waitUntil("the wizard") { activity.supportFragmentManager.fragments.lastOrNull() is OpenCardMainAgentUIF }
        return activity.supportFragmentManager.fragments.last() as OpenCardMainAgentUIF
    }

    /** Waits until the person step's look-up of [cf] has answered: the details, or that none are kept. */
    fun waitForLookUp(person: OpenCardPersonInfoUIF, cf: String) =
        waitUntil("the applicant looked up") { person.personInfo != null || lastToast() == "No details are kept for $cf" }

    /** Fills the person step (ID card with both sides) and goes on to the address. */
    fun fillPerson(activity: FragmentActivity) {
        val person = waitFor(activity, OpenCardPersonInfoUIF::class.java)
        waitUntil("person filled") { view<TextView>(person, R.id.person_tax_number).text.toString() == CF }
        // a known applicant's details replace the step's photos, so they are picked once the answer is in
        waitForLookUp(person, CF)
        type(person, R.id.email, "wei@example.com")
        view<RadioButton>(person, R.id.check_idc).isChecked = true
        type(person, R.id.id_number, "ca1234567")
        tap(person, R.id.id_date)
        pickDate(2031, 1, 31)
        tap(person, R.id.idc_img0)
        pickPhoto(person, photo("front"))
        person.pickedIndex = 1
        pickPhoto(person, photo("back"))
        tap(person, R.id.next)
    }

    /** A picked MP4 (the system picker's answer) kept as the video; the step then goes on. */
    fun pickVideoAndGoOn(recording: OpenCardRecordingUIF) {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "picked.mp4")
        file.writeBytes(byteArrayOf(0, 0, 0, 24) + "ftypmp42".toByteArray() + ByteArray(12))
        recording.onActivityResult(26, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        waitUntil("video kept") { recording.hasVideo }
        tap(recording, R.id.start_record)
    }

    /** The signature drawn (the full-screen pad's file and answer), then sent with OK. */
    fun signAndSubmit(signature: OpenCardSignatureUIF) {
        File(signature.requireActivity().getExternalFilesDir("sign"), "open_card_name.png").writeBytes(File(photo("signature")).readBytes())
        signature.onActivityResult(24, Activity.RESULT_OK, null)
        tap(signature, R.id.ok)
        answerTip(signature, true)
    }

    /** Picks item [index] of the mailing-type list the address step opens with. */
    fun chooseAddressType(index: Int) {
        val type = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        type.listView.performItemClick(type.listView, index, index.toLong())
        idle()
    }

    /** Fills the address step (province and town picked) without going on. */
    fun fillAddress(address: Fragment) {
        tap(address, R.id.province)
        pick("PRATO")
        tap(address, R.id.city)
        pick("MONTEMURLO")
        type(address, R.id.zip_code, "59013")
        type(address, R.id.street, "via roma")
        type(address, R.id.address_number, "3")
        type(address, R.id.doorbell, "wang")
        type(address, R.id.phone, "3339000001")
        type(address, R.id.sure_phone, "3339000001")
    }

    /**
     * The app started as the launcher does, past its introduction (seen before), on the login
     * screen; the function switches loaded, then its open-card entry tapped.
     */
    fun home(): FragmentActivity {
        YSPUtil.getInstance().putInt(YSPUtil.CONFIG, "version_code", versionCode)
        YSPUtil.getInstance().putInt(YSPUtil.CONFIG, "language_type", 1)
        val activity = Launcher.launch() as FragmentActivity
        try {
            LoginScreens.waitUntil("login or home screen") {
                runCatching { LoginScreens.top(activity) }.getOrNull().let { it is LoginUserUiF || homeOf(it) != null }
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}\n${Launcher.describe(activity)}")
        }
        runBlocking { FunctionStatusResponseBlock()(RetrofitHolder.retrofit.create(AppApi::class.java).postOperate("getBusinessStatus")) }
        val shown = LoginScreens.top(activity)
        if (shown is LoginUserUiF) LoginScreens.tap(activity, com.fendelix.login.R.id.open_card)
        // A logged-in device starts on the home screen, which has no open-card entry of its own
        // ("/uif/open/card" is not routed): the page is opened as the login screen's entry does
        else homeOf(shown)!!.start(
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/open/card/main").withBoolean("agent", false)
                .navigation() as me.yokeyword.fragmentation.ISupportFragment
        )
        LoginScreens.waitForScreen(activity, OpenCardMainUIF::class.java)
        return activity
    }

    private fun homeOf(shown: Fragment?) = generateSequence(shown) { it.parentFragment }.filterIsInstance<com.fendelix.mainuser.HomeUiF>().firstOrNull()

    /** A PNG in the app's files, as a photo picked or taken. */
    fun photo(name: String): String {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** The photo picker's answer (request 98) to [page]: the picked file. */
    fun pickPhoto(page: me.yokeyword.fragmentation.SupportFragment, path: String) {
        page.onFragmentResult(98, Activity.RESULT_OK, Bundle().apply { putCharSequenceArrayList("list", arrayListOf<CharSequence>(path)) })
        idle()
    }

    /** Picks [date] (year, month 1-12, day) in the date picker shown last and confirms it. */
    fun pickDate(year: Int, month: Int, day: Int) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        find(root, DatePicker::class.java)!!.updateDate(year, month - 1, day)
        findButton(root, "Confirm")!!.performClick()
        idle()
    }

    /** Picks the item whose text is [text] in the options picker, once one offering it shows. */
    fun pick(text: String) {
        fun wheel() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.let { find(it, NumberPicker::class.java) }
        waitUntil("a picker offering $text") { wheel()?.displayedValues?.contains(text) == true }
        pickOption(wheel()!!.displayedValues.indexOf(text))
    }

    fun top(activity: FragmentActivity): Fragment = LoginScreens.top(activity)

    fun <T : Fragment> waitFor(activity: FragmentActivity, type: Class<T>): T = LoginScreens.waitForScreen(activity, type)

    fun waitUntil(what: String, done: () -> Boolean) = LoginScreens.waitUntil(what, done)

    fun idle() = LoginScreens.idle()

    fun <V : View> view(page: Fragment, id: Int): V = page.requireView().findViewById(id)

    fun type(page: Fragment, id: Int, text: String) = view<TextView>(page, id).setText(text)

    fun tap(page: Fragment, id: Int) {
        view<View>(page, id).performClick()
        idle()
    }

    /** Taps a button that ignores taps within 800 ms of the last one, after that pause. */
    fun tapAgain(page: Fragment, id: Int) {
        Thread.sleep(850)
        tap(page, id)
    }

    /** Taps the head bar's right-hand button of [page]. */
    fun tapMenu(page: BaseHeadBarUIF) {
        page.mHeadBar.mRightParentLayout.getChildAt(0).performClick()
        idle()
    }

    /** The dialog of [type] that [page] shows, once it is shown. */
    fun <T : DialogFragment> dialog(page: Fragment, type: Class<T>): T {
        waitUntil("dialog ${type.simpleName}") { page.childFragmentManager.fragments.any { type.isInstance(it) && it.isAdded && it.view != null } }
        return type.cast(page.childFragmentManager.fragments.last { type.isInstance(it) })!!
    }

    /** Answers the tip dialog of [page]. */
    fun answerTip(page: Fragment, confirm: Boolean) {
        val tip = dialog(page, TipDialog::class.java)
        tip.requireView().findViewById<View>(if (confirm) R.id.dialog_ok else R.id.dialog_cancel).performClick()
        idle()
    }

    fun waitForToast(message: String) = LoginScreens.waitForToast(message)

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun assertShown(activity: FragmentActivity, vararg texts: String) {
        val shown = ArrayList<String>()
        stub.host.Launcher.collectTexts(top(activity).requireView(), shown)
        texts.forEach { assertTrue("'$it' not in $shown", shown.contains(it)) }
    }
}

/** The page a wizard screen returns its result to (as the records list does, request 20). */
class ResultCaller : me.yokeyword.fragmentation.SupportFragment() {
    val results = ArrayList<Pair<Int, Int>>()

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: Bundle?): View =
        android.widget.FrameLayout(requireContext())

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        results.add(requestCode to resultCode)
    }
}

/** Opens [screen] for result 20 from a caller page, in the app's base activity. */
fun openForResult(screen: me.yokeyword.fragmentation.ISupportFragment): Pair<com.fendelix.common.HostUIA, ResultCaller> {
    val activity = org.robolectric.Robolectric.buildActivity(com.fendelix.common.HostUIA::class.java).setup().get()
    val caller = ResultCaller()
    activity.loadFragment(caller)
    com.fendelix.common.Screens.idle()
    caller.startForResult(screen, 20)
    com.fendelix.common.Screens.idle()
    return activity to caller
}
