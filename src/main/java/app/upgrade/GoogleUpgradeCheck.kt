/*
 * Scrapes a store listing, from the Play Store or from the base set in the App.SERVER_PROPERTY
 * system property, and compares its version with the installed version name. If the listing is
 * newer, it shows a non-cancelable dialog whose only button opens the store. invoke fetches the
 * page, reads the text beside the label and compares the two through isNewer. It switches to the
 * main dispatcher only to build the dialog, and any failure ends the check without showing
 * anything.
 */
package app.upgrade

import androidx.appcompat.app.AlertDialog
import app.util.AppUtils
import com.talvotec.user.App
import com.talvotec.user.MainUIA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

class GoogleUpgradeCheck(private val activity:MainUIA) :suspend (CoroutineScope)->Unit {

    /**
     * Compares dotted versions numerically, field by field; each field keeps only its leading
     * digits, and a missing or non-numeric field counts as 0.
     */
    private fun isNewer(a: String, b: String): Boolean {
        val x = a.split('.').map { p -> p.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val y = b.split('.').map { p -> p.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        // Example: "1.10" vs "1.9" gives [1,10] vs [1,9] and returns true at the second field,
        // while "2.0" vs "2" pads to equal and returns false.
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            var v = ""
            // The store page shows the published version beside the "Current Version" label
            Jsoup.connect((System.getProperty(App.SERVER_PROPERTY)?.let { "${it}android/" } ?: "https://play.google.com/") + "store/apps/details?id=${activity.packageName}&hl=en")
                .let{ conn ->
                    conn.timeout( 30 * 1000)
                    conn.userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/79.0.3945.117 Safari/537.36")
                    conn.referrer("https://www.google.com")
                    // Every sibling of every matching element overwrites v, so the last one found
                    // wins.
                    conn.get()
                        .let { doc ->
                            doc.getElementsContainingOwnText("Current Version")
                                .forEach { elems ->
                                    elems.siblingElements().forEach { el ->
                                        v = el.text()
                                    }
                                }
                        }
                }
            if (v.isEmpty()) {
                return
            }
            // Compared part by part as numbers, not as plain strings.
            if (isNewer(v, AppUtils.getVersionName())) {
                withContext(Dispatchers.Main) {
                    try{
                        AlertDialog.Builder(activity)
                            .setMessage(2131821303)
                            .setCancelable(false)
                            .setPositiveButton(2131820691,OpenGooglePlayListener(activity))
                            .create()
                            .show()
                    }catch(e:Exception){}
                }
            }
        } catch (e:Exception) {
        }
    }
}
