/*
 * Fills the change-card edit form from a fetched business record. Phone and reason are always set;
 * the agent-shop fields depend on the record's hall id.
 */
package app.card.flow

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

class ChangeCardEditStep(private val outer: ChangeCardEditHolder) {
    operator fun invoke(mendApply: BaseBean<BusinessB>) {
        outer.uif.loadRemoveAll()

        mendApply.ydBody.apply {
            outer.uif.requireView().findViewById<EditText>(R.id.phone).setText(mendPhone)
            outer.uif.requireView().findViewById<TextView>(R.id.cause_text).setText(mendReason)

            // A nonzero hall id is stored on the page as text, and the agent-card checkbox is
            // checked and shows the hall name; both are then disabled so the user cannot change
            // them.
            if (hallId != 0) {
                outer.uif.hallId = hallId.toString()
                outer.uif.requireView().findViewById<CheckBox>(R.id.check_agent_card).isChecked = true
                outer.uif.requireView().findViewById<TextView>(R.id.agent_shop).setText(hallName)
                outer.uif.requireView().findViewById<CheckBox>(R.id.check_agent_card).isEnabled = false
                outer.uif.requireView().findViewById<TextView>(R.id.agent_shop).isEnabled = false
            } else {
                outer.uif.requireView().findViewById<CheckBox>(R.id.check_agent_card).visibility = View.GONE
            }
        }

    }
}
