/*
 * Bottom dialog that shows one RechargeUserB, passed under the "bean" argument, and reports the
 * outcome through callback. onCreateView builds the view from the bean, and onStart styles the
 * window. Confirm taps go to ConfirmClickListener, while close and cancel only dismiss.
 * onDestroyView calls callback.onDismiss, so it follows each dismissal, including one after
 * onConfirm.
 */
package app.recharge.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fendelix.common.R
import com.fendelix.common.bean.RechargeUserB

class RechargeUserDialog : DialogFragment() {
    /**
     * Set this before showing the dialog. A plain field is not kept when the fragment is
     * recreated, so it is then null and both callbacks are skipped.
     */
    var callback: RechargeCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog can only be closed through its own buttons, not by an outside touch or the
        // back key.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val view = inflater.inflate(R.layout.dialog_recharge_user, container, false)
        // The cast throws if the argument is missing, so callers must always supply "bean".
        val bean = arguments?.getSerializable("bean") as RechargeUserB
        val dialog_price = view.findViewById<TextView>(R.id.dialog_price)
        val dialog_phone = view.findViewById<TextView>(R.id.dialog_phone)
        val dialog_price_custom = view.findViewById<EditText>(R.id.dialog_price_custom)
        // Custom-price items replace the fixed price text with an empty input.
        if (bean.hasInputPrice) {
            dialog_price.visibility = View.GONE
            dialog_price_custom.visibility = View.VISIBLE
            dialog_price_custom.setText("")
        }
        val dialog_title = view.findViewById<TextView>(R.id.dialog_title)
        // Type 3 hides the price whether or not hasInputPrice is set. Any other value leaves the
        // title as it is in the layout.
        when (bean.type) {
            1 -> dialog_title.text = getString(R.string.phone_recharge)
            2 -> dialog_title.text = getString(R.string.broadband_recharge)
            3 -> {
                dialog_price.visibility = View.GONE
                dialog_title.text = getString(R.string.sure_phone)
            }
        }
        dialog_price.text = bean.title
        dialog_phone.text = bean.phone
        view.findViewById<View>(R.id.dialog_ok).setOnClickListener(ConfirmClickListener(this, bean, dialog_price_custom))
        view.findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.dialog_cancel).setOnClickListener {
            dismiss()
        }
        return view
    }

    interface RechargeCallback {
        /**
         * bg receives either the validated custom amount or "0" for a fixed price.
         */
        fun onConfirm(bg: String)
        fun onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            val attributes = window.attributes
            // Gives a full-width, bottom-anchored window that uses the BottomDialogTheme
            // animations.
            attributes.windowAnimations = R.style.BottomDialogTheme
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
    }

    // 恢复视图状态后清空自定义价格输入框，避免填充上一次的值
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        requireView().findViewById<EditText>(R.id.dialog_price_custom).setText("")
    }
}
