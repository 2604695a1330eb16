/*
 * Cordova plugin that lets a web page make GET or form POST requests through NetRequest. execute
 * routes by action name to httpGet or httpPost and returns true for any action. Both build a
 * parameter map from the argument array and read the address from its first element. They reply to
 * callbackContext with the response parsed as a JSON object, or with an error message.
 */
package com.fendelix.web.recharge.plugin

import com.fenmerix.netrequest.NetRequest
import com.fenmerix.netrequest.RequestObserver
import com.fenmerix.netrequest.mapper.ClassMapper
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class HttpPlugin : CordovaPlugin() {

    @Throws(JSONException::class)
    override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {
        when (action) {
            "httpGetWithCommand" -> {
                httpGet(args, callbackContext)
            }
            "httpPostWithCommand" -> {
                httpPost(args, callbackContext)
            }
        }
        return true
    }

    @Throws(JSONException::class)
    private fun httpGet(array: JSONArray, callbackContext: CallbackContext) {
        // Each element must be an object with "key" and "value"; if either is missing, getString
        // throws JSONException out of execute. If a key repeats, the last value wins. Example:
        // [{"url":"u/","key":"a","value":"1"},{"key":"b","value":"2"}] gives the map {a=1, b=2}
        // and the url u/.
        val map = HashMap<String, String>()
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            val value = item.getString("value")
            if (value != null) {
                map[item.getString("key")] = value
            }
        }
        // the request url is carried by the first item
        val url = array.getJSONObject(0).getString("url")
        // An empty array never reaches this point, because getJSONObject(0) throws first.
        url?.also {
            NetRequest.get(it, map)
                .map(ClassMapper(String::class.java))
                .subscribe(object : RequestObserver<String>(this.cordova.context) {
                    // If the response body is not a JSON object, the JSONObject constructor throws
                    // inside onSuccess.
                    override fun onSuccess(json: String) {
                        callbackContext.success(JSONObject(json))
                    }

                    // Each failure callback passes its message to the page, then returns whatever
                    // RequestObserver's default returns. Only onError returns false directly.
                    override fun onFail(msg: String): Boolean {
                        callbackContext.error(msg)
                        return super.onFail(msg)
                    }

                    override fun onError(msg: String): Boolean {
                        callbackContext.error(msg)
                        return false
                    }

                    override fun isLoadingEnabled(): Boolean {
                        return false
                    }

                    override fun onNetError(msg: String): Boolean {
                        callbackContext.error(msg)
                        return super.onNetError(msg)
                    }

                    override fun onServerError(code: String, msg: String): Boolean {
                        callbackContext.error(msg)
                        return super.onServerError(code, msg)
                    }
                })
        }
    }

    @Throws(JSONException::class)
    private fun httpPost(array: JSONArray, callbackContext: CallbackContext) {
        val map = HashMap<String, String>()
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            val value = item.getString("value")
            if (value != null) {
                map[item.getString("key")] = value
            }
        }
        // the request url is carried by the first item
        val url = array.getJSONObject(0).getString("url")
        url?.also {
            NetRequest.postForm(it, map)
                .map(ClassMapper(String::class.java))
                .subscribe(object : RequestObserver<String>(this.cordova.context) {
                    override fun onSuccess(json: String) {
                        callbackContext.success(JSONObject(json))
                    }

                    override fun onFail(msg: String): Boolean {
                        callbackContext.error(msg)
                        return super.onFail(msg)
                    }

                    override fun onError(msg: String): Boolean {
                        callbackContext.error(msg)
                        return false
                    }

                    override fun isLoadingEnabled(): Boolean {
                        return false
                    }

                    override fun onNetError(msg: String): Boolean {
                        callbackContext.error(msg)
                        return super.onNetError(msg)
                    }

                    override fun onServerError(code: String, msg: String): Boolean {
                        callbackContext.error(msg)
                        return super.onServerError(code, msg)
                    }
                })
        }
    }
}
