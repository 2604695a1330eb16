package app.opencard.pay

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.BaseBean
import com.google.gson.JsonObject

/**
 * Requests the post address by its id via getPostAddressById and yields the
 * raw [BaseBean].
 */
class PostAddressRequest(private val owner: RecordAddressRequestBuilder) {

    /**
     * The first argument names the server action. The id is read from the owner each time this is
     * called.
     */
    suspend operator fun invoke(): BaseBean<JsonObject> {
        return RetrofitHolder.getRetrofit().create(OpenCardApi::class.java)
            .getPostAddress("getPostAddressById", owner.getAddress())
    }
}
