/*
 * Full-screen activity where the user draws a signature on a SignatureView. Before super.onCreate
 * it forces the resource locale from the stored language index, and it applies the locale again
 * after every configuration change so the chosen language holds. Reset and OK share
 * SignatureButtonListener, told apart by 0 and 1. Views are looked up through a small cache keyed
 * by id.
 */
package com.fendelix.open.card

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import app.dialog.TipDialog
import app.util.SecurityUtil
import app.config.getLanguageIndex
import com.fendelix.open.card.view.SignatureView
import com.fenmerix.ui.base.BaseUIA
import app.util.YSPUtil
import app.card.flow.SignatureTouchHideListener
import unnamed.SignatureButtonListener
import java.io.File
import java.util.HashMap
import java.util.Locale

class OpenCardSignatureFullUIA : BaseUIA() {

    val signaturePad: TipDialog by lazy { TipDialog() }

    var signatureFile: File? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        val context = this
        val resources = context.resources
        val configuration = resources.configuration
        // Index 0 maps to simplified Chinese, 1 to English, 2 to Italian, and any other index
        // falls back to simplified Chinese. This runs before setContentView, so the layout is
        // inflated with the chosen strings.
        val locale = when (YSPUtil.getInstance().getLanguageIndex()) {
            0 -> Locale.SIMPLIFIED_CHINESE
            1 -> Locale.ENGLISH
            2 -> Locale.ITALIAN
            else -> Locale.SIMPLIFIED_CHINESE
        }
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uif_open_card_signature_full)

        (findCachedView(R.id.touch_view) as SignatureView).touch = SignatureTouchHideListener(this)

        (findCachedView(R.id.reset) as Button).setOnClickListener(
            SignatureButtonListener(
                0,
                this
            )
        )
        (findCachedView(R.id.ok) as Button).setOnClickListener(
            SignatureButtonListener(
                1,
                this
            )
        )

        // In the agent app, the tip text is replaced with the agent wording.
        if (SecurityUtil.isAgentApp()) {
            (findCachedView(R.id.signature_tip) as TextView).text = getString(R.string.open_card_signature_input_tip_agent)
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Memoizes findViewById by id: the first call for R.id.ok stores the view, and later calls
     * return the stored one. A null result is stored too but treated as a miss, so a missing view
     * is looked up again on every call.
     */
    fun findCachedView(@IdRes id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * The locale is applied again after super, so it wins over the locale in the incoming
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val context = this
        val resources = context.resources
        val configuration = resources.configuration
        val locale = when (YSPUtil.getInstance().getLanguageIndex()) {
            0 -> Locale.SIMPLIFIED_CHINESE
            1 -> Locale.ENGLISH
            2 -> Locale.ITALIAN
            else -> Locale.SIMPLIFIED_CHINESE
        }
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
