package app.card.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fendelix.open.card.R

/**
 * The tip shown before the identity video: what to say, with the sample of the document ("type":
 * "0" ID card, "1" passport, "2" residence permit, "3" driving licence) to hold up. OK closes the
 * tip and calls [okListener].
 */
class RecordingTipDialog : DialogFragment() {

    interface OnOkClickListener {
        fun onOkClick(v: View)
    }

    var okListener: OnOkClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_recording_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sample = when (arguments?.getString("type")) {
            "1" -> R.mipmap.pic_open_card_smaple1
            "2" -> R.mipmap.pic_open_card_smaple2
            "3" -> R.mipmap.pic_open_card_smaple3
            else -> R.mipmap.pic_open_card_smaple0
        }
        view.findViewById<ImageView>(R.id.img).setImageResource(sample)
        view.findViewById<TextView>(R.id.dialog_ok).setOnClickListener {
            dismiss()
            okListener?.onOkClick(it)
        }
        view.findViewById<TextView>(R.id.dialog_cancel).setOnClickListener { dismiss() }
    }
}
