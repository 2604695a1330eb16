/*
 * Shows a full-width dialog anchored to the bottom of the screen with up to three option buttons
 * and a close button. A caller sets callback, then calls showIn. When the view is created, the
 * callback first gets onViewBound with the inflated view, and then each button gets a
 * ClickListener. Taps on the option buttons go back to the callback as positions 0 to 2, while the
 * close button dismisses the dialog itself. Window styling is applied in onStart, once the
 * dialog's window exists.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.fendelix.lib.R
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class BottomDialog : DialogFragment() {

    /**
     * Holds the inflated layout; it is set in onCreateView and not read anywhere else in this
     * class.
     */
    private lateinit var mView: View

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Receives onViewBound and the option taps; while it is null, the option buttons do nothing
     * but the close button still dismisses.
     */
    var callback: Callback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The no-title feature is requested before the layout is returned, because window features
        // must be requested before content is added to the window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        mView = inflater.inflate(R.layout.dialog_call_service, container, false)
        return mView
    }

    /**
     * This uses requireView, so it works only after onCreateView has returned a view, for example
     * from inside onViewBound. The third button is made visible only when text3 is non-null;
     * passing null leaves it as the layout defines it.
     */
    fun setButtonTexts(text1: String, text2: String, text3: String?) {
        requireView().findViewById<TextView>(R.id.bottom_btn1).text = text1
        requireView().findViewById<TextView>(R.id.bottom_btn2).text = text2
        if (text3 != null) {
            requireView().findViewById<TextView>(R.id.bottom_btn3).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.bottom_btn3).text = text3
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the listeners are attached, so the callback can already call
        // setButtonTexts here.
        callback?.onViewBound(view)
        requireView().findViewById<TextView>(R.id.bottom_btn1).setOnClickListener(ClickListener(0, this))
        requireView().findViewById<TextView>(R.id.bottom_btn2).setOnClickListener(ClickListener(1, this))
        requireView().findViewById<TextView>(R.id.bottom_btn3).setOnClickListener(ClickListener(2, this))
        requireView().findViewById<TextView>(R.id.bottom_close).setOnClickListener(ClickListener(3, this))
    }

    fun showIn(manager: FragmentManager) {
        // The isAdded check stops a second show of an instance that is already attached, and any
        // exception thrown by show is swallowed.
        if (!isAdded) {
            try {
                show(manager, "bottom")
            } catch (e: Exception) {
                // failures while showing are ignored
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            val windowParams = window.attributes
            // Width, gravity and the animation style are set on the attributes object and then
            // assigned back, which is what applies them to the window.
            windowParams.windowAnimations = R.style.BottomDialogTheme
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            windowParams.gravity = Gravity.BOTTOM
            window.attributes = windowParams
        }
    }

    /**
     * A type of 0, 1 or 2 sends that position to the callback. A type of 3 dismisses only while
     * the dialog is showing, so a repeated tap does not dismiss twice.
     */
    private class ClickListener(private val type: Int, val owner: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            when (type) {
                0 -> {
                    (owner as BottomDialog).callback?.onItemClick(v, 0)
                }
                1 -> {
                    (owner as BottomDialog).callback?.onItemClick(v, 1)
                }
                2 -> {
                    (owner as BottomDialog).callback?.onItemClick(v, 2)
                }
                3 -> {
                    with(owner as BottomDialog) {
                        if (dialog != null && dialog!!.isShowing) dismiss()
                    }
                }
            }
        }
    }

    interface Callback {
        fun onItemClick(view: View, position: Int)
        fun onViewBound(view: View)
    }

}
