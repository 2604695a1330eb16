/*
 * Shows a modal tip dialog with a title, message, optional text field and OK/cancel buttons, and
 * reports which button was tapped to a Listener. Callers set the text through configure or the
 * public fields before calling showTip, because onViewCreated reads those fields only once. When
 * it builds the view, it fills an empty title or OK label from string resources. The back key and
 * outside taps are blocked, so only the two buttons close it.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.fendelix.lib.R
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment

class TipDialog : DialogFragment() {
    /**
     * When this is null, the buttons still dismiss the dialog, but nothing is notified.
     */
    var listener: Listener? = null
    var hasInput: Boolean = false
    /**
     * Set in onViewCreated from the layout and null before that; the field stays in the layout but
     * is hidden unless hasInput is true.
     */
    var input: EditText? = null
    /**
     * Zero keeps the layout's colour; any other value is applied as an ARGB colour to the cancel
     * button.
     */
    var cancelTextColor: Int = 0

    /**
     * An empty title or okText is replaced by a default string resource when the view is built; an
     * empty cancelText keeps the label from the layout.
     */
    var title = ""
    var content = ""
    var okText = ""
    var cancelText = ""

    interface Listener {
        /**
         * The empty default lets implementers override only onConfirm.
         */
        fun onCancel(view: View) {}
        fun onConfirm(view: View)
    }

    /**
     * A null title or balance leaves the current value unchanged, and balance becomes the OK
     * button label; this must run before the view is created to take effect.
     */
    fun configure(title: String? = "", content: String, balance: String? = "", useInput: Boolean = false) {
        if (title != null) {
            this.title = title
        }
        this.content = content
        if (balance != null) {
            okText = balance
        }
        this.hasInput = useInput
    }

    fun showTip(fm: FragmentManager) {
        // The call is skipped when the fragment is already added, and any exception from show is
        // swallowed, so the call then does nothing.
        if (!isAdded) {
            try {
                show(fm, "tip")
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature must run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener.instance)
        return inflater.inflate(R.layout.dialog_tip, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window ?: return
        // The dialog window exists by onStart, so the full-width layout params are applied here;
        // the transparent background lets the layout draw its own frame.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialogWindow.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (title.isEmpty()) title = getString(R.string.dialog_tip_title)
        if (okText.isEmpty()) okText = getString(R.string.dialog_ok)
        val root = view
        root.findViewById<TextView>(R.id.dialog_title).text = title
        root.findViewById<TextView>(R.id.dialog_content).text = content
        root.findViewById<TextView>(R.id.dialog_ok).text = okText

        input = root.findViewById(R.id.dialog_input)
        if (hasInput) {
            input?.visibility = View.VISIBLE
        } else {
            input?.visibility = View.GONE
        }
        if (cancelTextColor != 0) {
            root.findViewById<TextView>(R.id.dialog_cancel).setTextColor(cancelTextColor)
        }
        root.findViewById<TextView>(R.id.dialog_cancel).setOnClickListener(
            ButtonClickListener(ButtonClickListener.CANCEL, this))
        if (cancelText.isNotEmpty()) root.findViewById<TextView>(R.id.dialog_cancel).text = cancelText
        root.findViewById<TextView>(R.id.dialog_ok).setOnClickListener(
            ButtonClickListener(ButtonClickListener.OK, this))

    }

    // Consumes the back key so the dialog cannot be closed with it.
    class BackKeyListener : DialogInterface.OnKeyListener {
        /**
         * Returning true consumes both the down and up back events; every other key returns false
         * and passes through.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
        companion object {
            /**
             * The listener holds no state, so a single instance serves every dialog.
             */
            val instance = BackKeyListener()
        }
    }

    class ButtonClickListener(private val index: Int, private val tipDialog: TipDialog) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                OK -> {
                    // The dialog is dismissed before the callback runs, so the listener sees it
                    // already closing.
                    tipDialog.dismiss()
                    tipDialog.listener?.onConfirm(v!!)
                }
                CANCEL -> {
                    tipDialog.dismiss()
                    tipDialog.listener?.onCancel(v!!)
                }
                else -> throw NullPointerException()
            }
        }

        companion object {
            const val CANCEL = 0
            const val OK = 1
        }

    }
}
