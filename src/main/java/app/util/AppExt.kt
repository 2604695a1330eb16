/*
 * Kotlin wrappers that forward to AppUtils, plus visibility helpers. callPhone asks for CALL_PHONE
 * through RxPermissions and hands each result to PhoneCallAction.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import app.select.ItemSelectedListener
import com.fendelix.lib.bean.FunctionStatusBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.MultipartBody
import java.io.File

// The top-level and extension forms of the AppUtils helpers.

fun String?.toast() = AppUtils.showToast(this)

fun showToast(msg: String?) = AppUtils.showToast(msg)

fun showToast(@StringRes res: Int) = AppUtils.showToast(res)

fun showToast(context: Context, msg: String?) = AppUtils.showToast(context, msg)

/**
 * JvmName keeps this extension apart from the top-level showToast(Context, String?), which would
 * compile to the same static method.
 */
@JvmName("showToastOn")
fun Context.showToast(msg: String?) = AppUtils.showToast(this, msg)

fun showAlert(activity: Activity, msg: String?) = AppUtils.showAlert(activity, msg)

/** VISIBLE when [show], else GONE. */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** GONE when [hide], else VISIBLE. */
fun View.gone(hide: Boolean) {
    visibility = if (hide) View.GONE else View.VISIBLE
}

/**
 * When the field is blank, its hint is shown as a toast.
 */
fun TextView.isFilled(): Boolean = AppUtils.isFilled(this)

fun TextView.toTrimsString(): String = text.toString().trim()

/** Whether both fields hold the same text. */
fun TextView.equalsText(other: TextView): Boolean = text.toString() == other.text.toString()

/**
 * True only for exactly 10 characters, all 0–9.
 */
fun CharSequence.isPhoneNumber(): Boolean = AppUtils.isPhoneNumber(this)

fun hideKeyboard(view: View) = AppUtils.hideKeyboard(view)

fun getFunctionStatus(type: Int): FunctionStatusBean? = AppUtils.getFunctionStatus(type)

fun getSimIccids(context: Context): List<String?> = AppUtils.getSimIccids(context)

fun formatTime(time: Long, pattern: String): String = AppUtils.formatTime(time, pattern)

/**
 * The Job runs in this scope, so cancelling the scope or the Job stops the ticks.
 */
fun CoroutineScope.countDown(total: Int, end: Int = 0, block: (Int) -> Unit): Job =
    AppUtils.countDown(this, total, end, block)

fun itemSelectedListener(block: ItemSelectedListener.() -> Unit): ItemSelectedListener =
    AppUtils.toItemSelectedListener(block)

/**
 * Null values are skipped rather than sent as parts.
 */
fun MutableList<MultipartBody.Part>.addParam(key: String, value: String?) = AppUtils.addParam(this, key, value)

/**
 * The content type is guessed from the file name, with application/octet-stream as the fallback.
 */
fun MutableList<MultipartBody.Part>.addFile(key: String, file: File) = AppUtils.addFile(this, key, file)

/** Asks for the CALL_PHONE permission ([permissions]) and, once it is granted, dials [number]. */
fun callPhone(
    number: String,
    activity: Activity,
    context: Context,
    permissions: Observable<Permission> = RxPermissions(activity as FragmentActivity).requestEach(Manifest.permission.CALL_PHONE)
) {
    // The default needs activity to be a FragmentActivity, or the cast throws ClassCastException.
    // Each emitted Permission goes to PhoneCallAction.
    permissions.subscribe(PhoneCallAction(number, activity, context))
}
