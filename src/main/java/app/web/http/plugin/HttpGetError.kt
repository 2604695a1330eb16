package app.web.http.plugin

import me.yokeyword.fragmentation.SupportActivity
import com.fendelix.web.H5BaseUIF
import org.apache.cordova.PluginResult
import org.json.JSONObject

class HttpGetError(private val outer: HttpGetBusinessEditCallback) {

    suspend operator fun invoke(error: Throwable) {
        val context = (outer.plugin.cordova.activity as SupportActivity).topFragment
        // An H5BaseUIF on top gets a reply, isNetwork=1 with its URL; any other top fragment
        // gets isNetwork=1 with an empty URL.
        if (context is H5BaseUIF) {
            outer.callback.sendPluginResult(
                PluginResult(
                    PluginResult.Status.ERROR, JSONObject(
                        StringBuilder().append("{\"isNetwork\":1,\"url\":\"")
                            .append(context.getUrl()).append("\"}").toString()
                    )
                )
            )
        } else {
            outer.callback.sendPluginResult(
                PluginResult(PluginResult.Status.ERROR, JSONObject("{\"isNetwork\":1,\"url\":\"\"}"))
            )
        }
    }
}
