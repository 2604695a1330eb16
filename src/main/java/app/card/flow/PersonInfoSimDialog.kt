/*
 * Clears loading, then shows a dialog that cannot be cancelled, whose close button dismisses it
 * and pops the parent fragment.
 */
package app.card.flow

import android.app.AlertDialog
import com.fendelix.open.card.OpenCardPersonInfoUIF.PostInfoBlock
import com.fendelix.open.card.R
import me.yokeyword.fragmentation.SupportFragment

class PersonInfoSimDialog(private val parent: PostInfoBlock) {
    suspend operator fun invoke(message: String) {
        parent.host.loadRemoveAll()
        AlertDialog.Builder(parent.host._mActivity).setCancelable(false)
            .setMessage(message).setPositiveButton(R.string.dialog_close) { di, _ ->
                di.dismiss()
                (parent.host.parentFragment as SupportFragment).pop()
            }.show()
    }
}
