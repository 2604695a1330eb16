/*
 * Once a transfer info update succeeds, clears loading, records RESULT_OK without data, then pops
 * the screen, so the result is set before the screen closes.
 */
package app.card.flow

import android.app.Activity
import com.fenmerix.network.model.ApiPayload
import com.fenmerix.network.model.BaseBean

class TransferInfoUpdateNextSuccess(private val owner: TransferInfoEditNetLambda) {
    suspend operator fun invoke(response: BaseBean<ApiPayload>) {
        owner.activity.loadRemoveAll()
        owner.activity.setFragmentResult(Activity.RESULT_OK, null)
        owner.activity.pop()
    }
}
