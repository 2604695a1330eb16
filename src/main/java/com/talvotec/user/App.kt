package com.talvotec.user

import android.app.Application
import app.dialog2.HeaderInterceptor
import app.dialog2.JsonConverterFactory
import app.dialog2.SignInterceptor
import app.network.NetworkConfig
import app.upgrade.InitNetworkContinuation
import app.upgrade.InitNetworkErrorContinuation
import app.util.SecurityUtil
import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import com.fendelix.lib.config.LibApp
import q.v.s_2
import s.l0.e
import s.z
import java.util.concurrent.TimeUnit

open class App : LibApp() {

    override fun initSdks(context: Application) {
        // Agent builds and regular builds talk to different base URLs.
        val baseUrl = if (SecurityUtil.isAgentApp()) "https://server.example/android/agent/" else "https://server.example/android/"
        NetworkConfig.baseUrl = baseUrl
        val builder = z.b(z()).apply {
            e.add(HeaderInterceptor())
            e.add(SignInterceptor())
        }
        val unit = TimeUnit.SECONDS
        // All three client timeouts are set to 30 seconds.
        builder.x = e.c("timeout", 30L, unit)
        builder.y = e.c("timeout", 30L, unit)
        builder.z_2 = e.c("timeout", 30L, unit)
        // The client is built only after the interceptors and timeouts are set, so it carries
        // them.
        NetworkConfig.okHttpClient = builder.let { z(it) }
        NetworkConfig.interceptors = s_2.v3(JsonConverterFactory(null))
        NetworkConfig.stringCallback = InitNetworkContinuation(null)
        NetworkConfig.beanCallback = InitNetworkErrorContinuation(null)
        // NetworkConfig is fully populated before the base class initialisation runs.
        super.initSdks(context)
        val strategy = CrashReport.UserStrategy(context)
        // 设置渠道
        strategy.setAppChannel("google")
        // Crash reporting starts last, using the channel set on the strategy above.
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategy)
    }
}
