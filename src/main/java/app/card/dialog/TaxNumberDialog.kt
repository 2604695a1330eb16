/*
 * Shows the name, birth and tax-number fields of a PersonInfoB from the "bean" argument for the
 * user to confirm. OK dismisses the dialog and then calls okClick, while cancel only dismisses it.
 * The title bar is removed, the window spans the full width from onStart, and outside touches do
 * not close it.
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

class TaxNumberDialog : DialogFragment() {

    /**
     * Must be assigned before OK is tapped, or reading it throws
     * UninitializedPropertyAccessException; the value is lost when the fragment is recreated.
     */
    lateinit var okClick: (() -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_tax_number, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The modified attributes are assigned back to the window so that the MATCH_PARENT
            // width takes effect.
            val lp = this.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("bean") as? PersonInfoB)?.also { bean ->
            requireView().findViewById<TextView>(R.id.surname).text = bean.cogname
            requireView().findViewById<TextView>(R.id.name).text = bean.name
            requireView().findViewById<TextView>(R.id.birthplace).text = bean.birthPlace
            requireView().findViewById<TextView>(R.id.birthday).text = bean.birthDate
            requireView().findViewById<TextView>(R.id.tax_number).text = bean.cf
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
