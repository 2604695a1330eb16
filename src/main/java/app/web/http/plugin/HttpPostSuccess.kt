package app.web.http.plugin

import app.dialog2.JsonCrypto
import org.json.JSONObject

class HttpPostSuccess(private val outer: HttpPostBusinessEditCallback) {

    suspend operator fun invoke(result: JSONObject) {
        // Code 102 is handed to the plugin; otherwise the body is decoded and returned
        if (result.getString("ydCode") == "102") {
            outer.plugin.code102(result.getString("ydMsg"))
        } else {
            val decrypt = JsonCrypto.decrypt(
                result.getString("ydBody")
            )
            // The decrypted text replaces the encrypted string in place, so the callback receives
            // ydBody as a parsed JSON object.
            result.put("ydBody", JSONObject(decrypt))
            outer.callback.success(result)
        }
    }

}
