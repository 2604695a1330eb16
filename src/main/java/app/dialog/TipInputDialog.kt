/*
 * Shows a titled dialog with optional message text, an optional text field, and cancel and OK
 * buttons, all configured through fragment arguments that are read in onCreate. The arguments
 * become fields, onViewCreated applies them to the layout, and onViewStateRestored keeps the field
 * visible after recreation. The host sets inputValidator and cancelCallback as plain properties,
 * not as arguments, so an instance recreated by the system starts with both null until they are
 * set again. The buttons route through ClickListener, which reads the field's current text for
 * either callback.
 */
package app.dialog

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.fendelix.lib.R
import androidx.fragment.app.DialogFragment

class TipInputDialog : DialogFragment() {

    private lateinit var title: String
    private var content: String? = null
    private var inputText: String? = null
    private var hint: String? = null
    private var digitsMode: String? = null
    private lateinit var cancelText: String
    private lateinit var okText: String
    var inputValidator: ((input: String?) -> Boolean)? = null
    var cancelCallback: ((input: String?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title, cancel and ok fall back to their string resources when the key is missing or the
        // arguments are null. For example, arguments that hold only "text" give the default title,
        // cancel and ok labels.
        title = arguments?.getString("title", getString(R.string.dialog_tip_title)) ?: getString(R.string.dialog_tip_title)
        content = arguments?.getString("text")
        inputText = arguments?.getString("input_text")
        hint = arguments?.getString("hint")
        // Only whether number_letter is present matters; its value is never read.
        digitsMode = arguments?.getString("number_letter")
        cancelText = arguments?.getString("cancel", getString(R.string.dialog_cancel)) ?: getString(R.string.dialog_cancel)
        okText = arguments?.getString("ok", getString(R.string.dialog_ok)) ?: getString(R.string.dialog_ok)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_tip_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.dialog_title).text = title
        content?.let {
            requireView().findViewById<TextView>(R.id.dialog_content).text = content
            requireView().findViewById<TextView>(R.id.dialog_content).visibility = View.VISIBLE
        }
        inputText?.let {
            requireView().findViewById<EditText>(R.id.dialog_input).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.dialog_input).setText(inputText)
            hint?.let { requireView().findViewById<EditText>(R.id.dialog_input).hint = hint }
            // Digit mode applies only when an input field is shown, because it sits inside the
            // inputText block. The key listener limits input to the characters of
            // R.string.pwd_input, and UpperCaseWatcher is attached to the same field.
            if (digitsMode != null) {
                requireView().findViewById<EditText>(R.id.dialog_input).keyListener = DigitsKeyListener.getInstance(getString(R.string.pwd_input))
                requireView().findViewById<EditText>(R.id.dialog_input).addTextChangedListener(UpperCaseWatcher(requireView().findViewById(R.id.dialog_input)))
            }
        }
        // An empty cancel string hides both the cancel button and its divider line; cancelText is
        // never null after onCreate.
        if (cancelText.isNotEmpty()) requireView().findViewById<TextView>(R.id.dialog_cancel).text = cancelText else {
            requireView().findViewById<TextView>(R.id.dialog_cancel).visibility = View.GONE
            requireView().findViewById<View>(R.id.cancel_line).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.dialog_ok).text = okText
        // Listener type 0 handles the cancel button and type 1 handles the OK button.
        requireView().findViewById<TextView>(R.id.dialog_cancel).setOnClickListener(ClickListener(0, this))
        requireView().findViewById<TextView>(R.id.dialog_ok).setOnClickListener(ClickListener(1, this))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after super has restored the view hierarchy. The argument text is set only
        // when no state was restored, so text restored into the field is kept.
        inputText?.let {
            requireView().findViewById<EditText>(R.id.dialog_input).visibility = View.VISIBLE
            if (savedInstanceState == null) requireView().findViewById<EditText>(R.id.dialog_input).setText(inputText)
        }
    }

    private class ClickListener(private val type: Int, val owner: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            with(owner as TipInputDialog) {
                when (type) {
                    0 -> {
                        // the callback runs even if dismissing fails
                        try {
                            dismiss()
                        } finally {
                            // Passes the field's current text, which is an empty string when the
                            // field was left blank or was never shown.
                            cancelCallback?.invoke(requireView().findViewById<EditText>(R.id.dialog_input).text?.toString())
                        }
                    }
                    1 -> {
                        // With no validator set, this button does nothing. dismiss() runs
                        // only when the validator returns false.
                        inputValidator?.let {
                            // The input is read at tap time, so the validator sees any edits made
                            // since the dialog opened.
                            val input = requireView().findViewById<EditText>(R.id.dialog_input).text?.toString()
                            if (!inputValidator!!.invoke(input)) dismiss()
                        }
                    }
                }
            }
        }
    }

}
