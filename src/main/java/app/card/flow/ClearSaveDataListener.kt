/*
 * Handles the tip dialog's buttons. Confirming deletes every saved PersonInfoB row through
 * LitePal, and cancelling does nothing.
 */
package app.card.flow

import android.view.View
import android.widget.Toast
import app.dialog.TipDialog
import com.fendelix.open.card.bean.PersonInfoB
import org.litepal.LitePal

class ClearSaveDataListener : TipDialog.Listener {
    override fun onCancel(v: View) {
    }

    override fun onConfirm(v: View) {
        // If the delete fails, a short toast reports it and the exception stays inside the click
        // handler.
        try {
            LitePal.deleteAll(PersonInfoB::class.java)
        } catch (e: Exception) {
            Toast.makeText(v.context, "Failed to clear saved data", Toast.LENGTH_SHORT).show()
        }
    }
}
