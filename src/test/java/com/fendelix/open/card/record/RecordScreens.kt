package com.fendelix.open.card.record

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import com.fendelix.common.HostUIA
import com.fendelix.common.Screens
import com.fendelix.open.card.bean.OpenCardRecordB
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import stub.server.RecordsApi

/** The page a pay screen returns its result to (as the records list does, request 20). */
class PayCaller : SupportFragment() {
    var results = ArrayList<Pair<Int, Int>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = FrameLayout(requireContext())

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        results.add(requestCode to resultCode)
    }
}

/** Opens [screen] for result 20 from a caller page, in the app's base activity. */
fun openForResult(screen: ISupportFragment): Pair<HostUIA, PayCaller> {
    val activity = Robolectric.buildActivity(HostUIA::class.java).setup().get()
    val caller = PayCaller()
    activity.loadFragment(caller)
    Screens.idle()
    caller.startForResult(screen, 20)
    Screens.idle()
    return activity to caller
}

/** The record as the records list hands it to the pay pages. */
fun bean(record: RecordsApi.CardRecord) = OpenCardRecordB().apply {
    recordId = record.id
    serviceType = record.serviceType
    status = record.status
    simCardType = record.simCardType
    items = emptyList()
}

fun payType(record: RecordsApi.CardRecord) = OpenCardPayTypeUIF().apply { arguments = bundleOf("bean" to bean(record)) }

/** Picks item [index] in the options picker shown last and confirms it. */
fun pickOption(index: Int) {
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    val root = dialog.window!!.decorView
    find(root, NumberPicker::class.java)!!.value = index
    findButton(root, "Confirm")!!.performClick()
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

/** Presses the positive (or negative) button of the AlertDialog shown last. */
fun answerAlert(positive: Boolean) {
    val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
    dialog.getButton(if (positive) android.app.AlertDialog.BUTTON_POSITIVE else android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
    Screens.idle()
}
