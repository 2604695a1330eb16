package app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.telephony.SubscriptionManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.config.moduleKey
import app.download.body.FileRequestBody
import app.download.body.TextRequestBody
import app.select.ItemSelectedListener
import app.web.update.H5FileUtil
import com.fendelix.lib.R
import com.fendelix.lib.bean.FunctionStatusBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import java.io.File
import java.net.URLConnection
import java.security.MessageDigest
import java.text.Collator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipInputStream

/**
 * The app's shared helpers: toasts and message dialogs, input checks, dates, request params,
 * files, the stored switch list, and small view helpers.
 */
object AppUtils {

    /** The application context, set first thing in LibApp.onCreate. */
    lateinit var context: Context

    /** Screen width in px, set by LibApp. */
    var screenWidth: Int = 0

    fun px2dp(context: Context, px: Int): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getVersionCode(): Int =
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun getVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** A device string built from the build fields, for when ANDROID_ID is missing. */
    fun getPseudoId(): String =
        "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.DEVICE.length % 10 +
            Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
            Build.HARDWARE + Build.FINGERPRINT

    /**
     * Lets go of a finishing activity: the input method manager keeps the last focused views,
     * which hold the activity.
     */
    @JvmStatic
    fun releaseActivity(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        for (name in arrayOf("mCurRootView", "mServedView", "mNextServedView")) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(name)
                field.isAccessible = true
                val view = field.get(imm) as? View ?: continue
                if (view.context === activity) field.set(imm, null)
            } catch (e: Throwable) {
                // Not every Android version has these fields.
            }
        }
    }

    // ---- toasts and messages ----

    fun showToast(msg: String?) = showToast(context, msg)

    fun showToast(@StringRes res: Int) = showToast(context.getString(res))

    /** A toast shown through [context] (an activity). */
    fun showToast(context: Context, content: String?) {
        if (content.isNullOrEmpty()) return
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
    }

    /** A message dialog over [activity] with an OK button. */
    fun showAlert(activity: Activity, msg: String?) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_tip_title)
            .setMessage(msg)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    /** Opens [url] in the app that handles it. */
    fun navigateWith(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            showToast(e.message)
        }
    }

    // ---- input checks ----

    /** Whether [view] holds text; when it is empty its hint is shown as a toast. */
    fun isFilled(view: TextView?): Boolean {
        if (view == null) return false
        if (view.text.toString().trim().isNotEmpty()) return true
        view.hint?.let { showToast(it.toString()) }
        return false
    }

    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** A phone number: exactly 10 digits. */
    fun isPhoneNumber(text: CharSequence?): Boolean = text != null && text.length == 10 && isAllDigits(text)

    fun isAllDigits(text: CharSequence?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

    /** A scanned or typed number that is missing or blank. */
    fun isInvalidNumber(number: String?): Boolean = number.isNullOrBlank()

    /** Orders two strings by the rules of the current language. */
    fun compareStrings(a: String?, b: String?): Int = Collator.getInstance().compare(a.orEmpty(), b.orEmpty())

    // ---- dates ----

    fun formatTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** Milliseconds of [date] read with [pattern]; 0 when it does not parse. */
    fun parseDate(date: String, pattern: String): Long =
        try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(date)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }

    // ---- request params ----

    fun addParam(params: MutableMap<String, String>, key: String, value: String?) {
        if (value != null) params[key] = value
    }

    /** A text part, read back (and encrypted and signed) by SignInterceptor. */
    fun addParam(parts: MutableList<MultipartBody.Part>, key: String, value: String?) {
        if (value != null) parts.add(MultipartBody.Part.createFormData(key, null, TextRequestBody(key, value)))
    }

    fun addFile(parts: MutableList<MultipartBody.Part>, key: String, file: File) {
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        parts.add(MultipartBody.Part.createFormData(key, file.name, FileRequestBody(file, type, null)))
    }

    /** accessSign: MD5 (lower-case hex) of the fields sorted by key, joined as `k=v&k=v`. */
    fun buildSign(params: Map<String, String>): String {
        val text = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        return MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    /** Rethrows the exception of a failed [result]. */
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    // ---- stored switches ----

    /**
     * The switch of function [type] from the list FunctionStatusResponseBlock stores
     * (user/function_status, html-encoded JSON of {type, status, tips}); null when absent.
     */
    fun getFunctionStatus(type: Int): FunctionStatusBean? {
        val stored = YSPUtil.getPrefs(YSPUtil.USER).getString("function_status", null) ?: return null
        val json = stored.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<")
            .replace("&gt;", ">").replace("&amp;", "&")
        val list: List<FunctionStatusBean>? = try {
            Gson().fromJson(json, object : TypeToken<List<FunctionStatusBean>>() {}.type)
        } catch (e: Exception) {
            null
        }
        return list?.firstOrNull { it.type == type }
    }

    /** The download folder chosen in the settings (user/down_path), else the app's own. */
    fun getDownPath(prefs: YSPUtil): String {
        val default = (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir).absolutePath
        return prefs.get(YSPUtil.USER, "down_path", default) as String
    }

    // ---- files ----

    fun getCacheDirPath(): String {
        val dir = context.externalCacheDir ?: context.cacheDir
        dir.mkdirs()
        return dir.absolutePath
    }

    /** A new photo file under the app's "photo" folder. */
    fun defaultFile(): File {
        val dir = context.getExternalFilesDir("photo") ?: File(context.filesDir, "photo")
        dir.mkdirs()
        return File(dir, "${System.currentTimeMillis()}.jpg")
    }

    /** Creates [file] and its folders when missing. */
    fun createFile(file: File) {
        file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
    }

    /** Adds [uri] to [target] when it points at something readable. */
    fun collectImageSource(uri: Uri?, target: MutableList<Uri?>) {
        if (uri == null) return
        val readable = try {
            context.contentResolver.openInputStream(uri)?.use { true } ?: false
        } catch (e: Exception) {
            false
        }
        if (readable) target.add(uri)
    }

    /** Unpacks the downloaded zip of H5 module [name] into the web root; false when it fails. */
    fun unzipModule(name: String): Boolean {
        val zip = H5FileUtil.moduleZipFile(name)
        if (!zip.exists()) return false
        val root = File(H5FileUtil.webRoot).canonicalFile
        return try {
            ZipInputStream(zip.inputStream()).use { input ->
                var entry = input.nextEntry
                while (entry != null) {
                    val out = File(root, entry.name).canonicalFile
                    if (out.path != root.path && !out.path.startsWith(root.path + File.separator)) throw SecurityException("zip entry outside: ${entry.name}")
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { input.copyTo(it) }
                    }
                    entry = input.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Records [version] as the installed version of H5 module [name] (read by app.config). */
    fun saveModuleVersion(name: String, version: Long) {
        YSPUtil.getPrefs(YSPUtil.CONFIG).edit().putLong(moduleKey(name), version).apply()
    }

    /** A [width]x[height] QR code of [text], with [logo] (if any) in its centre. */
    fun createQrCode(text: String, width: Int, height: Int, logo: Bitmap?): Bitmap {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        if (logo != null && logo.width > 0 && logo.height > 0) {
            val size = minOf(width, height) / 5
            val left = (width - size) / 2
            val top = (height - size) / 2
            Canvas(bitmap).drawBitmap(logo, null, Rect(left, top, left + size, top + size), null)
        }
        return bitmap
    }

    // ---- views ----

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun toItemSelectedListener(block: ItemSelectedListener.() -> Unit): ItemSelectedListener =
        ItemSelectedListener().apply(block)

    /** Counts from [total] down to [end], once a second, calling [onTick] with each value. */
    fun countDown(scope: CoroutineScope, total: Int, end: Int = 0, onTick: (Int) -> Unit): Job =
        scope.launch { countDownTimer(total - end + 1, 1) { onTick(it + end) } }

    // ---- phone and sharing ----

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** The ICCIDs of the active SIM cards; empty without READ_PHONE_STATE. */
    fun getSimIccids(context: Context): List<String?> =
        try {
            SubscriptionManager.from(context).activeSubscriptionInfoList?.map { it.iccId } ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        }
}
