/*
 * Retrofit converter that reads the whole response body as text and parses it with JSONObject,
 * which throws JSONException when the text is not a JSON object.
 */
package app.dialog2

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class JsonConverter : Converter<ResponseBody, JSONObject> {

    override fun convert(value: ResponseBody): JSONObject {
        return JSONObject(value.string())
    }
}
