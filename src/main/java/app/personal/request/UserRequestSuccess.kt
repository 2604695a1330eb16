/*
 * On success, clears loading views, caches the returned portrait, and toasts success. It then
 * returns photoPath under "url" with RESULT_OK and pops the owner.
 */
package app.personal.request

import android.app.Activity
import android.os.Bundle
import app.dialog2.JsonCrypto
import app.util.YSPUtil
import app.util.AppUtils
import com.google.gson.JsonObject
import com.fendelix.common.R
import com.fenmerix.network.model.BaseBean

suspend fun UserRequestSuccess(holder: BusinessEditCallback, value: BaseBean<JsonObject>) {
    holder.owner.loadRemoveAll()
    // Any exception while reading or storing the portrait is swallowed, so the success flow still
    // finishes.
    try {
        val userPortrait = value.ydBody.get("userPortrait")?.asString
        // An absent userPortrait skips the write, and a JSON null makes asString throw into the
        // empty catch.
        if (userPortrait != null) {
            // The portrait is stored, passed through JsonCrypto.encrypt, under the "user" store's
            // "user_photo" key.
            YSPUtil.getInstance().put("user", "user_photo", JsonCrypto.encrypt(userPortrait))
        }
    } catch (_: Exception) {
    }
    AppUtils.showToast(R.string.success)
    val bundle =
        Bundle().apply {
            putString("url", holder.owner.photoPath)
        }
    holder.owner.setFragmentResult(Activity.RESULT_OK, bundle)
    holder.owner.pop()
}
