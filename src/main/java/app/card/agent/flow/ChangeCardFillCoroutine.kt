/*
 * Fills the change-card screen from a fetched business record: it clears the loading overlay,
 * shows the SIM number as greyed read-only text, and pre-fills the phone and reason fields.
 */
package app.card.agent.flow

import android.widget.EditText
import android.widget.TextView
import app.card.flow.ChangeCardBusinessHolder
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

suspend fun ChangeCardBusinessHolder.changeCardFillCoroutine(value: BaseBean<BusinessB>) {
    // Loading states are removed first, so the filled fields are not left hidden behind an
    // overlay.
    uif.loadRemoveAll()
    value.ydBody.run {
        uif.requireView().findViewById<TextView>(R.id.business_sim_number).text = simCardNum

        // The SIM number can no longer be changed once loaded for editing.
        uif.requireView().findViewById<TextView>(R.id.business_sim_number).setOnClickListener(null)
        // The grey color shows that the field is no longer interactive.
        uif.requireView().findViewById<TextView>(R.id.business_sim_number).setTextColor(uif._mActivity.getColor(R.color.text_A9))

        // The phone number goes into an EditText, so unlike the SIM number it stays editable.
        uif.requireView().findViewById<EditText>(R.id.phone).setText(mendPhone)

        uif.requireView().findViewById<TextView>(R.id.cause_text).text = mendReason
    }
}
