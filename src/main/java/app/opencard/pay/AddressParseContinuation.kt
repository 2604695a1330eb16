/*
 * Handles a post-address reply. It calls loadRemoveAll first, so this runs whether or not parsing
 * succeeds. It then reads "postAddress" into a MailingAddressBean and "postImg" as a string, and
 * opens MailingAddressUIF for result with request code 8. Any exception along the way ends in the
 * fixed toast, and no screen opens.
 */
package app.opencard.pay

import android.os.Bundle
import app.network.Gson
import com.google.gson.JsonObject
import com.fendelix.common.bean.MailingAddressBean
import com.fendelix.open.card.address.MailingAddressUIF
import com.fenmerix.network.model.BaseBean
import me.yokeyword.fragmentation.SupportFragment
import app.util.showToast

class AddressParseContinuation(private val owner: RecordAddressRequestBuilder) {
    suspend operator fun invoke(response: BaseBean<JsonObject>) {
        owner.fragment.loadRemoveAll()
        try {
            // If "postAddress" is missing, toString is called on null and throws; if it is not an
            // object, the cast throws. Either way the catch below handles it.
            val postAddress = response.ydBody.getAsJsonObject("postAddress").toString()
            val address = Gson.fromJson(postAddress, MailingAddressBean::class.java)

            // asString throws when the key is absent or is not a primitive value.
            val postImg = response.ydBody.get("postImg").asString
            val open = MailingAddressUIF()
            val bundle = Bundle()
            bundle.putSerializable("bean", address)
            bundle.putString("id", owner.address)
            bundle.putString("addressImg", postImg)
            open.arguments = bundle
            (owner.fragment.parentFragment as SupportFragment).startForResult(open, 8)
        } catch (e: Exception) {
            showToast("邮寄地址数据解析异常")
        }
    }
}
