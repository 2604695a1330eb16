/*
 * Builds one CheckBox per card when the view is created. On OK, it turns the ticked boxes back
 * into card indexes for the caller.
 */
package app.card.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.SimCardNumberBean

/**
 * Lists the SIM cards already registered on a tax code ("bean": ArrayList of SimCardNumberBean),
 * one box each. OK hands the indexes of the ticked cards to [okCallback]; cancel calls
 * [cancelCallback]. Both close the dialog.
 */
class SimLogoutDialog : DialogFragment() {

    /**
     * Both callbacks default to no-ops, so they must be set before a button is pressed to have any
     * effect.
     */
    var okCallback: (List<Int>) -> Unit = {}
    var cancelCallback: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A tap outside does not close the dialog, so the buttons end it and run their callbacks.
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_sim_logout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val cards = arguments?.getSerializable("bean") as? List<SimCardNumberBean> ?: emptyList()
        val list = view.findViewById<LinearLayout>(R.id.sim_list)
        cards.forEach { card ->
            list.addView(CheckBox(requireContext()).apply { text = "${card.simCardNum}  ${card.phone}" })
        }
        view.findViewById<TextView>(R.id.dialog_ok).setOnClickListener {
            // Indexes follow sim_list's child order. They match cards only while the list holds
            // just these boxes. For example, with three cards and the last two ticked, the result
            // is [1, 2].
            val picked = (0 until list.childCount).filter { (list.getChildAt(it) as CheckBox).isChecked }
            dismiss()
            okCallback(picked)
        }
        view.findViewById<TextView>(R.id.dialog_cancel).setOnClickListener {
            dismiss()
            cancelCallback()
        }
    }
}
