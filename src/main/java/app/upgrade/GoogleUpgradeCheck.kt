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

    override suspend fun invoke(scope: CoroutineScope) {
        // Any network or parse failure is swallowed, and no upgrade prompt appears.
        try {
            // If no label or sibling is found, this stays empty and the check ends quietly.
            var v = ""
            // The store page shows the published version beside the "Current Version" label
            Jsoup.connect((System.getProperty(App.SERVER_PROPERTY)?.let { "${it}android/" } ?: "https://play.google.com/") + "store/apps/details?id=${activity.packageName}&hl=en")
                .let{ conn ->
                    conn.timeout( 30 * 1000)
                    conn.userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/79.0.3945.117 Safari/537.36")
                    conn.referrer("https://www.google.com")
                    // A blocking fetch. When there are several matches, the last sibling text of
                    // the last matching element wins.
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
            // Compared as plain strings, character by character, not as numeric version parts.
            if (v > AppUtils.getVersionName()) {
                // The dialog must be built on the main thread, whichever context ran the fetch.
                withContext(Dispatchers.Main) {
                    try{
                        // It cannot be cancelled, so the positive button is the only way out, and
                        // that button finishes the activity.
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
