/*
 * A Cordova plugin whose "addAddress" action parses the first argument into a MailingAddressBean
 * and opens the "/mailing/address" page for a result from the activity's top fragment. When that
 * page returns OK with a "bean" extra, the address is turned back into JSON and passed to the
 * page's addressData JavaScript function.
 */
package com.fendelix.web.plugin

import android.app.Activity
import android.content.Intent
import android.util.Log
import app.network.Gson
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.common.bean.MailingAddressBean
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

class AddressPlugin: CordovaPlugin() {

    override fun execute(action: String?, args: JSONArray, callbackContext: CallbackContext): Boolean {
        when(action){
            "addAddress"->{
                try {
                    val bean = Gson.fromJson(args.getJSONObject(0).toString(), MailingAddressBean::class.java)
                    val fragment = ARouter.getInstance().build("/mailing/address").apply {
                        withSerializable("bean", bean)
                    }.navigation() as SupportFragment
                    val topFragment = cordova.activity.let { it as SupportActivity }.topFragment as SupportFragment
                    // Registering as the result callback makes the Cordova interface route
                    // onActivityResult here; H5BaseUIF.onFragmentResult does that forwarding.
                    cordova.setActivityResultCallback(this)
                    topFragment.startForResult(fragment,7)
                }catch (e:Exception){
                    // Parsing, cast and navigation failures all end here; on success no callback
                    // is sent now, and the reply goes through addressData.
                    callbackContext.error("地址信息返回错误${e.message}")
                }
            }
        }
        // Returns true for every action, unknown ones included, so Cordova never reports an
        // invalid action.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Log.e("H5Log", "AddressPlugin，onActivityResult: $intent", )
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val bean = intent.getSerializableExtra("bean") as MailingAddressBean
                val json = Gson.toJson(bean)
                webView?.run { loadUrlIntoView("javascript:addressData($json)", true) }
            }
        }
    }

}
