/*
 * Offers two actions for a shipment: copying the id from the "id" argument to the clipboard, or
 * opening the "url" argument in an external viewer. Both arguments are read lazily on the first
 * click and default to an empty string. Each action rejects an empty value with a toast and leaves
 * the dialog open. A copy dismisses the dialog, and opening the link dismisses it whether or not
 * the launch succeeded.
 */
package app.card.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.util.AppUtils
import com.fendelix.open.card.R

class ExpressOrderDialog : DialogFragment() {

    /**
     * Unsynchronised lazy is used because the value is read only from click listeners, which run
     * on the main thread.
     */
    private val orderId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("id") ?: ""
    }

    private val url by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("url") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_post_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.copy).setOnClickListener {
            if (orderId.isEmpty()) {
                AppUtils.showToast("快递单号为空")
                return@setOnClickListener
            }
            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "orderId" is only the clip's label; pasting yields the id text itself.
            val clipData = ClipData.newPlainText("orderId", orderId)

            clipboardManager.setPrimaryClip(clipData)
            AppUtils.showToast("复制成功，请打开浏览器粘贴查询")
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.open_web).setOnClickListener {
            if (url.isEmpty()) {
                AppUtils.showToast("链接不能为空")
                return@setOnClickListener
            }
            try {
                val intent = Intent(Intent.ACTION_VIEW).also {
                    // NEW_TASK starts the viewer activity in its own task instead of this app's
                    // task.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.setData(Uri.parse(url))
                }
                // If no app can handle ACTION_VIEW for this Uri, an exception is thrown, caught
                // below and shown in a toast.
                requireActivity().startActivity(intent)
            } catch (e: Exception) {
                AppUtils.showToast("跳转失败 ${e.message}")
            }
            dismiss()
        }
    }

}
