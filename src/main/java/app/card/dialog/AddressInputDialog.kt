/*
 * Shows a single-field text input dialog whose prompt, prefilled text and hint come from the
 * fragment arguments "text", "input_text" and "hint", which are read once in onCreate. The view
 * callbacks copy those values into the inflated layout, and the OK button passes the typed text to
 * inputValidator, whose result decides whether the dialog closes. Outside touches and the back key
 * are both blocked, so the dialog closes only through cancel or a false validator result.
 */
package app.card.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fendelix.open.card.R

class AddressInputDialog : DialogFragment() {

    private var title: String? = null
    private var inputText: String? = null

    private var hint: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves its field null, and each later use skips a null value instead
        // of clearing the view.
        title = arguments?.getString("text")
        inputText = arguments?.getString("input_text")
        hint = arguments?.getString("hint")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the inflated view becomes the dialog content, because a window feature has
        // to be requested before content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener)
        return inflater.inflate(R.layout.dialog_open_card_address_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let {
            requireView().findViewById<TextView>(R.id.dialog_content).text = it
        }
        // onViewStateRestored sets this text again, so the argument value replaces any text
        // restored into the field.
        inputText?.let {
            requireView().findViewById<EditText>(R.id.dialog_input).setText(it)
        }
        requireView().findViewById<TextView>(R.id.dialog_cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.dialog_ok).setOnClickListener {
            // With no validator, OK does nothing; a true result keeps the dialog open and a false
            // result dismisses it.
            val sure = inputValidator
            if (sure != null) {
                // 校验返回 false 时关闭弹窗
                if (!sure(requireView().findViewById<EditText>(R.id.dialog_input).text?.toString())) {
                    dismiss()
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        inputText?.let {
            requireView().findViewById<EditText>(R.id.dialog_input).setText(it)
        }
        // The hint is applied only here; this callback also runs on first creation, after
        // onViewCreated, so the hint is not limited to restores.
        hint?.let {
            requireView().findViewById<EditText>(R.id.dialog_input).hint = it
        }
    }

    /**
     * The caller must set this before OK is tapped. It is a plain field, so it is not kept when
     * the fragment is recreated.
     */
    var inputValidator: ((String?) -> Boolean)? = null

    object BackKeyListener : DialogInterface.OnKeyListener {
        /**
         * Returns true for both the key-down and key-up of the back key, which consumes them and
         * keeps the dialog open; other keys are not consumed.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // 拦截返回键事件
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

}
