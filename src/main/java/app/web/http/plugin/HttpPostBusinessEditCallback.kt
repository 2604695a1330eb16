package app.web.http.plugin

import com.fendelix.web.plugin.HttpPlugin
import org.apache.cordova.CallbackContext

/** One httpPost of a page: the plugin, the address and form parameters, and the page's callback. */
class HttpPostBusinessEditCallback(
    val plugin: HttpPlugin,
    val url: String,
    val argMap: Map<String, String>,
    val callback: CallbackContext,
)
