/*
 * Shows a dialog listing consume detail entries. onCreateView inflates the layout without a title
 * bar. onViewCreated then reads the list stored under the "bean" argument key and adds one
 * name/date row to dialog_layout for each ConsumeDetailListB element. The OK button dismisses the
 * dialog.
 */
package app.person.request.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeDetailListB
import androidx.fragment.app.DialogFragment

class ConsumeDetailDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window feature is requested here, before the dialog's content view is set, because
        // requestFeature has no effect once content exists.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.consume_detail_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.also { b ->
            b.getSerializable("bean")?.also {
                val beanList = it as? ArrayList<*>
                beanList?.forEach {
                    if (it is ConsumeDetailListB) {
                        // Passing the parent with attachToRoot false gives the row that parent's
                        // layout params, and addView below attaches it.
                        val layout = LayoutInflater.from(requireContext()).inflate(
                            R.layout.item_consume_detail_dialog,
                            requireView().findViewById<LinearLayout>(R.id.dialog_layout),
                            false
                        )
                        layout.findViewById<TextView>(R.id.item_left).text = it.recordInfoName
                        layout.findViewById<TextView>(R.id.item_right).text = it.recordInfoDate
                        requireView().findViewById<LinearLayout>(R.id.dialog_layout).addView(layout)
                    }

                }
            }
        }
        requireView().findViewById<TextView>(R.id.dialog_ok).setOnClickListener {
            dismiss()
        }
    }
}
