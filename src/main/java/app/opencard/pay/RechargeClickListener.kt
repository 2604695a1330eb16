package app.opencard.pay

import android.view.View
import com.fendelix.open.card.record.OpenCardRecordUIF
import me.yokeyword.fragmentation.SupportFragment
import app.dialog.TipDialog

class RechargeClickListener(private val fragment: OpenCardRecordUIF?, private val phone: String?) : TipDialog.Listener {
    override fun onConfirm(v: View) {

        // The fragment must sit inside a SupportFragment parent, or this cast throws.
        val parent: SupportFragment = fragment!!.parentFragment as SupportFragment

        val recharge = c.c.a.a.e.a.b().a("/common/user/recharge")
        recharge.l.putString("phone", phone)

        // Request code 20 lets the parent match the returned result.
        parent.startForResult(recharge.b() as SupportFragment, 20)
    }

    override fun onCancel(v: View) {

    }
}
