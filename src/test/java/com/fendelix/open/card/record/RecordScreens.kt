package com.fendelix.open.card.record

import android.app.AlertDialog
import android.app.Dialog
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fendelix.common.Screens
import com.fendelix.lib.rv.MyRecyclerView
import com.fendelix.open.card.OpenCardMainUIF
import com.fendelix.open.card.OpenCardScreens
import com.fendelix.open.card.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stub.server.Account
import stub.server.RecordsApi

/**
 * An applicant without an account, on this device: [phone] is also the device's ANDROID_ID, which
 * the app sends as its device id; the records the wizard made on this device are theirs.
 */
class Applicant(val phone: String) {
    init {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, phone)
    }

    fun record(serviceType: String, status: String): RecordsApi.CardRecord =
        RecordsApi.add(Account(phone, "", false), serviceType, status, phone)
}

/** The records page as the applicant opens it: the login screen's open-card entry, then the home's menu. */
class Records {
    val activity: FragmentActivity = OpenCardScreens.home()
    val host: OpenCardRecordUserUIF

    init {
        OpenCardScreens.tapMenu(OpenCardScreens.top(activity) as OpenCardMainUIF)
        host = OpenCardScreens.waitFor(activity, OpenCardRecordUIF::class.java).parentFragment as OpenCardRecordUserUIF
    }

    val list: OpenCardRecordUIF get() = host.findChildFragment(OpenCardRecordUIF::class.java)!!
    val rows: MyRecyclerView get() = list.requireView().findViewById(R.id.recycler_view)
    val top: Fragment get() = OpenCardScreens.top(activity)

    /**
     * The record ids shown, top to bottom, once [count] rows are there and every list request sent
     * so far is answered (a filter may send more than one; a late answer would replace a newer list).
     */
    fun shown(count: Int): List<String> {
        Screens.waitFor("$count rows") { !Screens.waiting(list) && list.records.size == count && rows.adapter?.itemCount == count }
        return list.records.map { it.recordId }
    }

    fun select(spinner: Int, position: Int) {
        host.requireView().findViewById<Spinner>(spinner).setSelection(position)
        Screens.idle()
    }

    fun row(record: RecordsApi.CardRecord): View = list.row(record)

    fun status(record: RecordsApi.CardRecord): String = row(record).findViewById<TextView>(R.id.item_status).text.toString()

    fun tap(record: RecordsApi.CardRecord, button: Int) {
        row(record).findViewById<View>(button).performClick()
        Screens.idle()
    }

    /** The page of [type] once it is on top of the activity's stack (its steps may show inside it). */
    fun <T : Fragment> page(type: Class<T>): T {
        Screens.waitFor(type.simpleName) { type.isInstance(activity.supportFragmentManager.fragments.lastOrNull()) }
        return type.cast(activity.supportFragmentManager.fragments.last())!!
    }

    /** The row's pay button, then option [option] of the pay page; the page of that option. */
    fun <T : Fragment> pay(record: RecordsApi.CardRecord, option: Int, page: Class<T>): T {
        tap(record, R.id.item_btn_right)
        OpenCardScreens.tap(OpenCardScreens.waitFor(activity, OpenCardPayTypeUIF::class.java), option)
        return OpenCardScreens.waitFor(activity, page)
    }
}

/** The row of [record] in this records list, scrolled into view. */
fun OpenCardRecordUIF.row(record: RecordsApi.CardRecord): View {
    val rows = requireView().findViewById<MyRecyclerView>(R.id.recycler_view)
    val position = records.indexOfFirst { it.recordId == record.id } + 1
    rows.scrollToPosition(position)
    Screens.waitFor("row of ${record.id}") { rows.findViewHolderForAdapterPosition(position) != null }
    return rows.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Picks item [index] in the options picker shown last and confirms it. */
fun pickOption(index: Int) {
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    val root = dialog.window!!.decorView
    find(root, NumberPicker::class.java)!!.value = index
    findButton(root, "Confirm")!!.performClick()
    Screens.idle()
}

/** Presses the positive (or negative) button of the AlertDialog shown last. */
fun answerAlert(positive: Boolean) {
    val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    dialog.getButton(if (positive) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
    Screens.idle()
}

fun <T : View> find(view: View, type: Class<T>): T? {
    if (type.isInstance(view)) return type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
    return null
}

fun findButton(view: View, text: String): Button? {
    if (view is Button && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findButton(view.getChildAt(i), text)?.let { return it }
    return null
}
