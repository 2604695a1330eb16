/*
 * OkHttp interceptor that sets JSON Accept and a language header on each request.
 */
package app.dialog2

import app.util.SpHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 每个请求的通用请求头：接收 JSON，语言取应用设置（0 中文、1 英文、2 意大利文）。
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Any other stored value falls back to zh.
        val language = when (SpHelper.getYspValue()) {
            "1" -> "en"
            "2" -> "it"
            else -> "zh"
        }
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Accept-Language", language)
            .build()
        return chain.proceed(request)
    }
}
