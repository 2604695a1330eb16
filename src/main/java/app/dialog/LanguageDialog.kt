/*
 * Shows a language picker with three choices and marks the stored choice in the theme color. On a
 * tap, it saves the new index and recreates the host activity.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.util.YSPUtil
import com.fendelix.lib.R
import androidx.fragment.app.DialogFragment
import app.util.AppUtils
import app.config.getLanguageIndex

class LanguageDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_language_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Highlight the currently selected language
        when (YSPUtil.getInstance().getLanguageIndex()) {
            // Indexes 0, 1 and 2 match the dialog_zh, dialog_en and dialog_it rows; any other
            // stored value leaves every row uncolored.
            0 -> view.findViewById<TextView>(R.id.dialog_zh).setTextColor(context!!.getColor(R.color.theme))
            1 -> view.findViewById<TextView>(R.id.dialog_en).setTextColor(context!!.getColor(R.color.theme))
            2 -> view.findViewById<TextView>(R.id.dialog_it).setTextColor(context!!.getColor(R.color.theme))
        }
        view.findViewById<TextView>(R.id.dialog_zh).setOnClickListener(ClickListener(0, this))
        view.findViewById<TextView>(R.id.dialog_en).setOnClickListener(ClickListener(1, this))
        view.findViewById<TextView>(R.id.dialog_it).setOnClickListener(ClickListener(2, this))
    }

    companion object {
        /**
         * Dismisses first, then stores the type under config and language_type through YSPUtil,
         * then calls recreate on the activity. If the fragment has no activity, the recreate is
         * skipped but the value is still saved.
         */
        private fun applyLanguage(d: LanguageDialog, type: Int) {
            d.dismiss()
            YSPUtil.getInstance().putInt("config", "language_type", type)
            d.activity?.recreate()
        }
    }

    /**
     * Each row's listener passes its fixed index to applyLanguage.
     */
    private class ClickListener(val type: Int, val owner: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> applyLanguage(owner as LanguageDialog, 0)
                1 -> applyLanguage(owner as LanguageDialog, 1)
                2 -> applyLanguage(owner as LanguageDialog, 2)
            }
        }
    }

}
