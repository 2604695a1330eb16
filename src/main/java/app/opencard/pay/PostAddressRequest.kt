package app.opencard.pay

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.BaseBean

/**
 * Requests the post address by its id via getPostAddressById and yields the
 * raw [BaseBean].
 */
class PostAddressRequest(private val owner: RecordAddressRequestBuilder) {

    /**
     * The first argument names the server action. The id is read from the owner each time this is
     * called.
     */
    suspend operator fun invoke(): BaseBean<com.google.gson.JsonObject> {
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .getPostAddress("getPostAddressById", owner.address)
    }
}
