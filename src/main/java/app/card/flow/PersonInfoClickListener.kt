/*
 * Handles the dialog that offers to restore saved personal info. Confirming fills the owner's form
 * from info. Cancelling reuses the same dialog to ask whether the saved data should be cleared,
 * with ClearSaveDataListener as its listener.
 */
package app.card.flow

import android.os.Handler
import android.view.View
import app.dialog.TipDialog
import com.fendelix.open.card.OpenCardPersonInfoUIF
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.PersonInfoB
import app.util.AppUtils

class PersonInfoClickListener(
    private val owner: OpenCardPersonInfoUIF,
    private val info: PersonInfoB
) : TipDialog.Listener {
    override fun onConfirm(v: View) {
        try {
            // Any exception thrown while filling the form is caught, and its message is shown in a
            // toast after a fixed prefix.
            owner.fillForm(info)
        } catch (e: Exception) {
            // show the message
            AppUtils.showToast("恢复数据出错${e.message}")
        }
    }

    override fun onCancel(v: View) {
        // The post defers reconfiguring and reshowing the shared dialog until the current click
        // callback has returned.
        Handler().post {
            owner.dialog.configure(content = owner.getString(R.string.open_card_clear_save_data_tip))
            owner.dialog.listener = ClearSaveDataListener()
            owner.dialog.showTip(owner.childFragmentManager)
        }
    }
}
