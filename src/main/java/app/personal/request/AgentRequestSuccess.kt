/*
 * On success, clears loading views and toasts a success string. It then returns the owner's
 * photoPath under "url" with RESULT_OK and pops the owner.
 */
package app.personal.request

import android.app.Activity
import android.os.Bundle
import app.util.AppUtils
import com.google.gson.JsonObject
import com.fendelix.common.R
import com.fenmerix.network.model.BaseBean

/**
 * The response bean is never read; only photoPath is sent back.
 */
suspend fun AgentRequestSuccess(holder: BusinessEditCallback, bean: BaseBean<JsonObject>) {
    holder.owner.loadRemoveAll()
    AppUtils.showToast(R.string.success)
    val bundle =
        Bundle().apply {
            putString("url", holder.owner.photoPath)
        }
    holder.owner.setFragmentResult(Activity.RESULT_OK, bundle)
    holder.owner.pop()
}
