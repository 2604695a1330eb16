/*
 * Asks the user for a SIM count in an input dialog and reports a valid value through the listener
 * given to setListener. showDialog adds the fragment under the tag "simNumber" only when it is not
 * already added. OK parses the input, keeps the dialog open with a toast when the value is outside
 * 11..100, and otherwise dismisses the dialog and calls the listener. The back key and outside
 * touches are blocked, so cancel is the only other way to close it.
 */
package app.card.dialog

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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.AppUtils
import com.fendelix.open.card.R

class SimNumberDialog : DialogFragment() {

    /**
     * setListener must run before a valid OK tap, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ((Int) -> Unit)

    fun setListener(listener: ((Int) -> Unit)) {
        this.listener = listener
    }

    fun showDialog(manager: FragmentManager) {
        // Prevents a second show while this instance is already attached. Any exception from show
        // is caught and ignored, so a failed show produces no message.
        if (!isAdded) {
            try {
                show(manager, "simNumber")
            } catch (e: Exception) {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(SimNumberKeyListener)
        return inflater.inflate(R.layout.dialog_sim_number, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            this.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The window gets a solid white background in place of its default background.
            this.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.dialog_cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.dialog_ok).setOnClickListener {
            // Input that is empty or not a number becomes 1, which fails the range check. For
            // example, "" gives 1 and shows the toast, "11" and "100" pass, and "101" fails.
            val number =
                requireView().findViewById<EditText>(R.id.dialog_input).text.toString().toIntOrNull() ?: 1
            if (11 > number || 100 < number) {
                AppUtils.showToast(R.string.open_card_sim_11_100)
            } else {
                dismiss()
                // The dialog is dismissed first, then the validated number is delivered.
                listener(number)
            }

        }
    }

    object SimNumberKeyListener : DialogInterface.OnKeyListener {
        /**
         * Consumes both the down and up events of the back key so that back does not close the
         * dialog.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // 拦截返回键事件
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

}
