/*
 * On confirm, opens the recharge screen by its router path, with the phone as an extra. Cancel
 * does nothing.
 */
package app.opencard.pay

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.open.card.record.OpenCardRecordUIF
import me.yokeyword.fragmentation.SupportFragment
import app.dialog.TipDialog

class RechargeClickListener(private val fragment: OpenCardRecordUIF?, private val phone: String?) : TipDialog.Listener {
    override fun onConfirm(v: View) {

        // fragment must be non-null and have a SupportFragment parent, or this throws.
        val parent: SupportFragment = fragment!!.parentFragment as SupportFragment

        val recharge = ARouter.getInstance().build("/common/user/recharge")
        recharge.extras.putString("phone", phone)

        // The screen is started from the parent with request code 20, so the parent's
        // onFragmentResult gets the result, not this fragment.
        parent.startForResult(recharge.navigation() as SupportFragment, 20)
    }

    override fun onCancel(v: View) {

    }
}
