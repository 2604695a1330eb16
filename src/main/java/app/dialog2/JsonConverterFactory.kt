/*
 * Picks a response-body converter per target type for Retrofit, so JSONObject and Gson-bound types
 * are parsed here.
 */
package app.dialog2

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.network.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class JsonConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // Returning null declines the type, so Retrofit asks the next registered factory to handle
        // String and JsonObject.
        return if (type == String::class.java || type == JsonObject::class.java) {
            null
        } else if (type == JSONObject::class.java) {
            JsonConverter()
        } else {
            var typeAdapter = Gson.getAdapter(TypeToken.get(type))
            GsonResponseConverter(typeAdapter)
        }
    }
}
