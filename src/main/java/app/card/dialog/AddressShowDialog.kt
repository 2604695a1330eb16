/*
 * Shows a read-only summary of the address fields of a PersonInfoB passed as the "bean" argument
 * and lets the user confirm or cancel. Confirming dismisses the dialog and then runs okClick,
 * while cancelling only dismisses it. The window is stretched to full width in onStart, and
 * outside touches do not close it.
 */
package app.card.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.PersonInfoB

class AddressShowDialog : DialogFragment() {

    /**
     * Must be assigned before OK is tapped, or reading it throws
     * UninitializedPropertyAccessException; it is not saved when the fragment is recreated.
     */
    lateinit var okClick: (() -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_address_show, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The attributes object is assigned back to the window so that the MATCH_PARENT width
        // takes effect.
        dialog?.window?.run {
            val lp = this.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the argument is missing or is not a PersonInfoB, all five fields are skipped and keep
        // the text set in the layout.
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("bean") as? PersonInfoB)?.also { bean ->
            requireView().findViewById<TextView>(R.id.province).text = bean.province
            requireView().findViewById<TextView>(R.id.city).text = bean.city
            requireView().findViewById<TextView>(R.id.zip_code).text = bean.cap
            requireView().findViewById<TextView>(R.id.street).text = bean.street
            requireView().findViewById<TextView>(R.id.address_number).text = bean.floor
        }
        // Dismiss runs before okClick, so the callback runs after the dialog has started closing.
        requireView().findViewById<TextView>(R.id.dialog_ok).setOnClickListener {
            dismiss()
            okClick()
        }
        requireView().findViewById<TextView>(R.id.dialog_cancel).setOnClickListener {
            dismiss()
        }
    }

}
