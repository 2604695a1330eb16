/*
 * After a successful recharge, it clears the loader and toasts success. It then sets RESULT_OK
 * with no data as the fragment result and pops the page.
 */
package app.opencard.pay

import android.app.Activity
import com.google.gson.JsonObject
import com.fendelix.open.card.R
import com.fenmerix.network.model.BaseBean
import app.util.AppUtils

class RechargePaySuccessSuspend(private val host: RechargeCardPayBuilder) {
    suspend operator fun invoke(response: BaseBean<JsonObject>) {
        host.uif.loadRemoveAll()
        AppUtils.showToast(R.string.success)
        host.uif.setFragmentResult(Activity.RESULT_OK, null)
        host.uif.pop()
    }
}
