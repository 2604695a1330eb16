/*
 * Routes a click to /common/user/recharge/phone with pay_type "1" and starts the resulting
 * fragment from rechargeFragment.
 */
package c.a.e.recharge

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.mainuser.recharge.PhoneRechargeUiF
import me.yokeyword.fragmentation.ISupportFragment

class PhoneRechargeClickListener(private val rechargeFragment: PhoneRechargeUiF) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = ARouter.getInstance().build("/common/user/recharge/phone")
        postcard.extras.putString("pay_type", "1")
        // navigation() must return an ISupportFragment for this route, or the cast throws.
        rechargeFragment.start(postcard.navigation() as ISupportFragment)
    }
}
