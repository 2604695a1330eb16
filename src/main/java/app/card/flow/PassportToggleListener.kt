/*
 * Reacts to document-type radio changes on the person-info page. It clears the entered number and
 * shows or hides the front-image controls, then reports the page's document type to the parent
 * agent page.
 */
package app.card.flow

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.fendelix.open.card.OpenCardMainAgentUIF
import com.fendelix.open.card.OpenCardPersonInfoUIF
import com.fendelix.open.card.R

class PassportToggleListener(private val page: OpenCardPersonInfoUIF) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Runs on every switch, so a number typed for one document type does not carry over to the
        // next.
        page.requireView().findViewById<EditText>(R.id.id_number).setText("")
        // Choosing the passport option makes the image and its label invisible but keeps their
        // layout space. Any other option makes them visible again.
        if (checkedId == R.id.check_passport) {
            page.requireView().findViewById<ImageView>(R.id.idc_img1).visibility = View.INVISIBLE
            page.requireView().findViewById<TextView>(R.id.idc_text_f).visibility = View.INVISIBLE
        } else {
            page.requireView().findViewById<ImageView>(R.id.idc_img1).visibility = View.VISIBLE
            page.requireView().findViewById<TextView>(R.id.idc_text_f).visibility = View.VISIBLE
        }
        // The parent fragment is cast to OpenCardMainAgentUIF, which receives documentType through
        // setUserId.
        val parent = page.getParentFragment()
        (parent as OpenCardMainAgentUIF).setUserId(page.documentType)
    }
}
