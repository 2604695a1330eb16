/*
 * A Cordova plugin that lets pages run GET and POST requests. execute takes the raw argument text,
 * parses it into a Gson array and sends it to httpGet or httpPost. Each builds a key/value map
 * from the array's objects and hands the url, map and callback to an Http*BusinessEditCallback.
 * That object runs inside httpNetwork on the activity's lifecycleScope. code102 clears the
 * logged-in flag and shows a dialog that cannot be cancelled; its OK button opens "/main/uia" in a
 * cleared new task.
 */
package com.fendelix.web.plugin

import android.content.DialogInterface
import android.content.Intent
import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.web.http.plugin.HttpGetBusinessEditCallback
import app.web.http.plugin.HttpGetCall
import app.web.http.plugin.HttpGetError
import app.web.http.plugin.HttpGetSuccess
import app.web.http.plugin.HttpPostBusinessEditCallback
import app.web.http.plugin.HttpPostCall
import app.web.http.plugin.HttpPostError
import app.web.http.plugin.HttpPostSuccess
import app.network.httpNetwork
import app.util.YSPUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.fendelix.lib.R
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin

/**
 * http请求网络插件，供js直接调用
 */
class HttpPlugin : CordovaPlugin() {

    override fun execute(action: String, rawArgs: String, callbackContext: CallbackContext): Boolean {
        // The raw-string overload lets the arguments be parsed here with Gson; on a parse error
        // the page gets an error and an empty array is dispatched.
        val arr = try { JsonParser.parseString(rawArgs).asJsonArray } catch (e: Exception){
            callbackContext.error("数据格式错误==$rawArgs")
            JsonArray()
        }
        when (action) {
            "httpGet" -> httpGet(arr, callbackContext)
            "httpPost" -> httpPost(arr, callbackContext)
        }
        return true
    }

    private object MainNavigationListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // NEW_TASK with CLEAR_TASK removes the current task's activities before the route
            // opens.
            ARouter.getInstance().build("/main/uia")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        }
    }

    fun code102(msg:String?) {
        // The logged-in flag is cleared before the dialog appears, whatever button is later
        // pressed.
        YSPUtil.getInstance().setLoggedIn(false)
        AlertDialog.Builder(cordova.context)
            .setCancelable(false)
            .setTitle(R.string.dialog_tip_title)
            .setMessage(msg)
            .setPositiveButton(R.string.dialog_ok, MainNavigationListener)
            .show()
    }

    private fun httpGet(arr: JsonArray, cbc: CallbackContext) {
        val map = hashMapOf<String, String>()
        // Objects without "value" are skipped and repeated keys keep the last value, e.g.
        // [{"url":"/a"},{"key":"id","value":"5"}] gives {id=5}.
        arr.forEach { json ->
            val jsonObject = json.asJsonObject
            jsonObject.get("value")?.asString?.let {
                map[jsonObject.get("key").asString] = it
            }
        }

        // The url is read only from the first element.
        val url = arr.get(0).asJsonObject.get("url").asString
        if (url!=null)
            (cordova.activity as AppCompatActivity).lifecycleScope.httpNetwork {
                // The request, success and error steps all wrap this one call object holding the
                // url, map and callback.
                val call = HttpGetBusinessEditCallback(this@HttpPlugin, url, map, cbc)
                request = { HttpGetCall(call)() }
                success = { HttpGetSuccess(call)(it) }
                onError = { HttpGetError(call)(it) }
            }
    }

    private fun httpPost(arr: JsonArray, cbc: CallbackContext) {
        val map = hashMapOf<String, String>()
        arr.forEach { json ->
            val jsonObject = json.asJsonObject
            jsonObject.get("value")?.asString?.let {
                map[jsonObject.get("key").asString] = it
            }
        }

        val url = arr.get(0).asJsonObject.get("url").asString
        if (url!=null)
        (cordova.activity as AppCompatActivity).lifecycleScope.httpNetwork {
            // Same flow as httpGet, using the POST wrappers.
            val call = HttpPostBusinessEditCallback(this@HttpPlugin, url, map, cbc)
            request = { HttpPostCall(call)() }
            success = { HttpPostSuccess(call)(it) }
            onError = { HttpPostError(call)(it) }
        }
    }
}
