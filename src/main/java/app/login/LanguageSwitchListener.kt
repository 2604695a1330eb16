/*
 * Confirming the language dialog saves the chosen language, switches the app resources' locale and
 * recreates the activity so screens reload their strings.
 */
package app.login

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import app.dialog.TipDialog
import app.util.YSPUtil
import com.fendelix.login.LoginUIF
import app.util.AppUtils
import java.util.Locale
import app.config.getLanguageIndex

class LanguageSwitchListener(private val loginScreen: LoginUIF, private val languageType: Int) : TipDialog.Listener {
    override fun onConfirm(v: View) {
        YSPUtil.getInstance().putInt("config", "language_type", languageType)

        val resources: Resources = loginScreen._mActivity.applicationContext.resources
        val configuration: Configuration = resources.configuration
        // The locale comes from the language index read back from storage after saving, with index
        // 1 giving English, 2 Italian and anything else Simplified Chinese.
        configuration.setLocale(
            when (YSPUtil.getInstance().getLanguageIndex()) {
                1 -> {
                    Locale.ENGLISH
                }
                2 -> {
                    Locale.ITALIAN
                }
                else -> {
                    Locale.SIMPLIFIED_CHINESE
                }
            }
        )

        // Resources are updated before recreate so the rebuilt activity loads the new strings.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        loginScreen._mActivity.recreate()
    }

    /**
     * Cancelling leaves the stored language and locale unchanged.
     */
    override fun onCancel(v: View) {

    }
}
