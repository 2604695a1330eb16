package app.card.flow

import android.content.DialogInterface
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.fendelix.open.card.R

/**
 * A button of the SIM chooser: the ICCID of SIM [index] (read from the device) goes into the
 * page's ccid field.
 */
class OpenCardSimCardClickListener(
    private val index: Int,
    private val page: Fragment,
    private val iccids: List<String?>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        page.requireView().findViewById<EditText>(R.id.ccid).setText(iccids[index].orEmpty())
    }
}
