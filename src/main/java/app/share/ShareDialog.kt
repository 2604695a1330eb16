/*
 * Shows an invite dialog with a code, an optional score summary and a QR code for a share URL, all
 * read from a ShareDialogBean passed in the arguments. onCreateView inflates the layout without a
 * title bar, onViewCreated fills the views, and onStart centers the dialog on a transparent
 * window. The show overload guards against adding the dialog twice.
 */
package app.share

import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.SecurityUtil as AppConfig
import app.util.AppUtils
import com.fendelix.common.R
import com.fendelix.common.bean.ShareDialogBean

/**
 * 显示分享二维码弹窗.
 */
class ShareDialog : DialogFragment() {

    private var shareBean = ShareDialogBean()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title feature must be requested before the dialog's content is set, which is why it
        // happens here.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_share_qrcode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must hold a ShareDialogBean under "bean"; if they don't, this cast throws, so
        // the default shareBean only lasts until here.
        shareBean = arguments?.getSerializable("bean") as ShareDialogBean
        // set view data
        view.findViewById<TextView>(R.id.dialog_share_code).text = getString(R.string.invite_code) + shareBean.code
        
        if (AppConfig.isAgentApp()) {
            view.findViewById<TextView>(R.id.dialog_share_summary).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.dialog_share_summary).text = String.format(getString(R.string.invite_summary), shareBean.score)
        }
        
        val logo = BitmapFactory.decodeResource(resources, R.mipmap.ic_logo_def)
        val bitmap = AppUtils.createQrCode(shareBean.url, 400, 400, logo)
        view.findViewById<ImageView>(R.id.dialog_share_img).setImageBitmap(bitmap)
    }

    fun show(manager: FragmentManager) {
        // isAdded skips a second show while attached; any exception from show is printed and
        // swallowed.
        if (!isAdded) {
            try {
                show(manager, "share")
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setBackgroundDrawable(ColorDrawable(0))
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.windowAnimations = R.style.BottomDialogTheme // 添加动画
            window.attributes = params
        }
    }
}
