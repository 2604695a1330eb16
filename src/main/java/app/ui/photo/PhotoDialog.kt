/*
 * Bottom dialog offering camera, album and cancel choices. Camera and album report indices 0 and 1
 * to a Listener, while cancel only dismisses the dialog. onStart pins the window to the bottom of
 * the screen at full width, with a transparent background and the BottomDialogTheme window
 * animation.
 */
package app.ui.photo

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

class PhotoDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Outside taps do not close this dialog; unlike TipDialog, no key listener is set here.
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_photo, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window ?: return
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialogWindow.attributes
        // The animation style must be set on the window attributes, which are reassigned below for
        // the change to apply.
        layoutParams.windowAnimations = R.style.BottomDialogTheme
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        dialogWindow.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view
        root.findViewById<TextView>(R.id.dialog_take_photo).setOnClickListener(
            PhotoClickListener(PhotoClickListener.CAMERA, this))
        root.findViewById<TextView>(R.id.dialog_photo_album).setOnClickListener(
            PhotoClickListener(PhotoClickListener.ALBUM, this))
        root.findViewById<TextView>(R.id.dialog_cancel).setOnClickListener(
            PhotoClickListener(PhotoClickListener.CANCEL, this))
    }

    class PhotoClickListener(private val index: Int, private val dialog: PhotoDialog):
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                CAMERA -> {
                    // The tapped option is disabled so a repeated tap cannot report it twice; the
                    // dialog itself is not dismissed here.
                    v!!.isEnabled = false
                    dialog.listener?.onOptionSelected(v, 0)
                }
                ALBUM -> {
                    v!!.isEnabled = false
                    dialog.listener?.onOptionSelected(v, 1)
                }
                CANCEL -> {
                    // Dismissing is skipped when the dialog is null or already hidden.
                    val p = dialog.dialog
                    if (p != null && p.isShowing)  dialog.dismiss()
                }
                else -> throw NullPointerException()
            }
        }

        companion object {
            const val CAMERA = 0
            const val ALBUM = 1
            const val CANCEL = 2
        }

    }

    interface Listener {
        fun onOptionSelected(v: View, index: Int)
    }

    /**
     * When this is null, tapping an option still disables it, but nothing is notified.
     */
    var listener: Listener? = null

}
