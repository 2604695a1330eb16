/*
 * Posts block's value to the API's submitHall call under the name "getSimList" and returns the
 * response bean without checking it.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fendelix.open.card.OpenCardPersonInfoUIF.PostInfoBlock
import com.fenmerix.network.model.BaseBean

class PersonSimCardRequest(private val block: PostInfoBlock) {
    suspend operator fun invoke(): BaseBean<JsonObject> {
        // If block's value is null, an empty string is sent in its place.
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java).submitHall("getSimList", block.value.orEmpty())
    }
}
