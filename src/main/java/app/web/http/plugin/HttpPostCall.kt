/*
 * Sends a form POST through the Retrofit instance in RetrofitHolder, using the URL and fields read
 * from the HttpPostBusinessEditCallback it holds.
 */
package app.web.http.plugin

import app.network.RetrofitHolder
import app.web.http.api.HttpApi
import org.json.JSONObject

class HttpPostCall(private val outer: HttpPostBusinessEditCallback) {
    suspend operator fun invoke(): JSONObject {
        return RetrofitHolder.retrofit.create(HttpApi::class.java).postForm(
            outer.url, outer.argMap
        )
    }

}
