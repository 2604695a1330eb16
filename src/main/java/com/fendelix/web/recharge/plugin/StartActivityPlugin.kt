package com.fendelix.web.recharge.plugin

import android.content.Intent
import com.fendelix.web.recharge.activity.BaseWebUIA
import com.fendelix.web.recharge.activity.UserOpenPackageUIA
import com.fendelix.web.recharge.activity.UserRechargeUIA
import app.util.AppUtils as ToastUtil
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

/**
 * 开启原生activity
 */
class StartActivityPlugin : CordovaPlugin() {
    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when (action) {
            "userBalanceRechargePayWithCommand" -> {// 用户余额充值
                val intent =
                    Intent(cordova.context, UserRechargeUIA::class.java)
                cordova.activity.startActivity(intent)
                callbackContext?.success()
            }
            "httpWebPayWithCommand" -> {// 打开参数中url对应的网页
                try {
                    val intent =
                        Intent(cordova.context, BaseWebUIA::class.java)
                    // A missing first element, a non-object element or a missing url key throws
                    // into the catch, which shows a toast and reports the error to the callback. Null args
                    // only pass a null url.
                    val url = args?.getJSONObject(0)?.getString("url")
                    intent.putExtra("url", url)
                    cordova.activity.startActivity(intent)
                    callbackContext?.success()
                } catch (e: Exception) {
                    ToastUtil.showToast("启动失败${e.message}")
                    callbackContext?.error("启动失败${e.message}")
                }
            }
            "userOpeningPackagePayWithCommand" -> {// 申请开通套餐
                val intent =
                    Intent(cordova.context, UserOpenPackageUIA::class.java)
                cordova.activity.startActivity(intent)
                callbackContext?.success()
            }
        }
        return true
    }
}
