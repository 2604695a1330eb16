/*
 * Launch activity that stores a device id in the "config" preferences, then routes to /main/uia
 * and closes itself. When ANDROID_ID is null or equals the listed constant, it falls back to a
 * UUID derived from a pseudo id, or to a random one if that throws.
 */
package com.talvotec.user

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import app.util.YSPUtil as SharedPrefs
import com.fenmerix.ui.base.BaseUIA
import app.util.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import java.util.UUID

class StartUpUIA : BaseUIA() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uia_start_up)

        // 被带到前台时直接退出
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        //缓存IMEI
        var imei = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        if (imei == null || imei == "9774d56d682e549c") {
            try {
                val uuid = AppUtils.getPseudoId().hashCode()
                // A hash of 1 gives UUID(1, 4294967296), printed as
                // 00000000-0000-0001-0000-000100000000; negative hashes sign-extend.
                imei = UUID(uuid.toLong(), uuid.toLong().shl(32)).toString()
            } catch (e: Exception) {
                imei = UUID.randomUUID().toString()
            }
        }
        SharedPrefs.getPrefs("config").edit().putString("imei", imei).apply()

        // The start-up activity finishes after navigating, so back does not return to it.
        ARouter.getInstance().build("/main/uia").navigation()
        finish()
    }
}
