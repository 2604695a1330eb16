/*
 * Configures the shared network settings and crash reporting when the application sets up its
 * SDKs. The base URL depends on whether this is the agent app and can be replaced by the
 * app.server system property. It builds an OkHttp client with header and signing interceptors and
 * 30-second timeouts, then sets the JSON converter and the continuation callbacks in
 * NetworkConfig. All of this runs before super.initSdks, and Bugly starts after it with a
 * channel-tagged strategy.
 */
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
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

open class App : LibApp() {

    override fun initSdks(context: Application) {
        val baseUrl = if (SecurityUtil.isAgentApp()) "https://server.example/android/agent/" else "https://server.example/android/"
        // The setting app.server (e.g. http://127.0.0.1:8080/) puts another server in place of https://server.example/.
        NetworkConfig.url = System.getProperty(SERVER_PROPERTY)?.let { baseUrl.replace("https://server.example/", it) } ?: baseUrl
        val builder = OkHttpClient().newBuilder().apply {
            // OkHttp runs application interceptors in the order added, so HeaderInterceptor comes
            // before SignInterceptor.
            interceptors().add(HeaderInterceptor())
            interceptors().add(SignInterceptor())
        }
        val unit = TimeUnit.SECONDS
        // Connect, read and write each time out after 30 seconds.
        builder.connectTimeout(30L, unit)
        builder.readTimeout(30L, unit)
        builder.writeTimeout(30L, unit)
        NetworkConfig.okHttpClient = builder.let { it.build() }
        NetworkConfig.converters = listOf(JsonConverterFactory())
        NetworkConfig.stringCallback = InitNetworkContinuation
        NetworkConfig.beanCallback = InitNetworkErrorContinuation
        super.initSdks(context)
        // The strategy carries the channel into Bugly.init.
        val strategy = CrashReport.UserStrategy(context)
        // 设置渠道
        strategy.setAppChannel("google")
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    companion object {
        /** System property with the server's address (scheme, host, port, ending in "/") */
        const val SERVER_PROPERTY = "app.server"
    }
}
