package app.card.flow

import android.view.View
import app.dialog.TipDialog
import com.fendelix.open.card.bean.PersonInfoB
import org.litepal.LitePal

class ClearSaveDataListener : TipDialog.Listener {
    override fun onCancel(v: View) {
    }

    /**
     * Confirm deletes every saved PersonInfoB row; cancel keeps them all.
     */
    override fun onConfirm(v: View) {
        try {
            LitePal.deleteAll(PersonInfoB::class.java)
        } catch (e: Exception) {
        }
    }
}
