/*
 * Signs and partly encrypts every outgoing POST form before OkHttp sends it. For a url-encoded
 * FormBody or a MultipartBody, the caller's fields are copied, and each value goes through
 * JsonCrypto.encrypt unless its name is in signKeys. Plain common fields are then appended:
 * account, versionCode, sim, language, channel, phoneModel and debug. All text fields of the
 * rebuilt body are collected into a map, and AppUtils.buildSign computes accessSign from it. That
 * field is appended last, so the signature covers both the encrypted values and the common fields.
 * Requests with other methods, and POSTs with other body types, pass through untouched.
 */
package app.dialog2

import android.os.Build
import app.util.AppUtils
import app.util.SecurityUtil
import app.util.SpHelper
import app.download.body.TextRequestBody
import app.util.YSPUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = when (original.method) {
            "POST" -> {
                // 通过判断body类型判断Post提交数据的方法,再做不同的处理
                when (val body = original.body) {
                    is FormBody -> {
                        // form表单形式提交数据
                        val formBodyBuilder = FormBody.Builder()
                        // 原始参数加密填充
                        body?.let { oldBody ->
                            for (i in 0 until oldBody.size) {
                                val key = oldBody.name(i)
                                val value = oldBody.value(i)
                                // Names in signKeys keep their raw value, and any other name,
                                // including a caller-supplied account, is encrypted. For example,
                                // act=login and pwd=abc become act=login and
                                // pwd=JsonCrypto.encrypt(abc).
                                if (signKeys.contains(key)) {
                                    formBodyBuilder.add(key, value)
                                } else {
                                    formBodyBuilder.add(key, JsonCrypto.encrypt(value))
                                }
                            }
                        }

                        // 通用参数
                        var hasAccount = false
                        // This scans the original body rather than the builder, so only an account
                        // sent by the caller blocks the one added below, which goes in
                        // unencrypted.
                        for (i in 0 until body.size) {
                            if (body.name(i) == "account") {
                                hasAccount = true
                                break
                            }
                        }
                        //只有当body里面没添加过account时，才添加account
                        val account = YSPUtil.getPhone()
                        // An empty phone adds nothing, so such requests carry no account unless
                        // the caller supplied one.
                        if (!hasAccount && account.isNotEmpty()) {
                            formBodyBuilder.add("account", account)
                        }

                        // Common fields come after the caller's fields. If the caller already sent
                        // one of these names, both copies stay in the body, and the map below
                        // keeps the later value, which is the interceptor's.
                        formBodyBuilder.add("versionCode", AppUtils.getVersionCode().toString())
                        formBodyBuilder.add("sim", YSPUtil.getIMEI())
                        formBodyBuilder.add("language", SpHelper.getYspValue())
                        formBodyBuilder.add("channel", "google")
                        formBodyBuilder.add("phoneModel", "${Build.MODEL} ${Build.VERSION.SDK_INT}")

                        val host = if (SecurityUtil.isAgentApp()) {
                            "https://api01.example/android/agent/"
                        } else {
                            "https://api01.example/android/"
                        }

                        // host含italytt时附带原始参数作为调试数据
                        if (host.contains("italytt")) {
                            formBodyBuilder.add("debug", "1")
                            val sb = StringBuilder()
                            for (i in 0 until body.size) {
                                val key = body.name(i)
                                val value = body.value(i)
                                sb.append(key).append("=").append(value).append(";\n")
                            }
                            formBodyBuilder.add("debugData", sb.toString())
                        } else {
                            formBodyBuilder.add("debug", "0")
                        }

                        // build() copies the fields, so the builder still holds them and
                        // accessSign can be appended to the same builder afterward.
                        val paramBody = formBodyBuilder.build()
                        // The map keeps one value per name, with the last one winning. accessSign
                        // is not in it because it is added after this snapshot.
                        val params = mutableMapOf<String, String>()
                        for (i in 0 until paramBody.size) {
                            val key = paramBody.name(i)
                            val value = paramBody.value(i)
                            params[key] = value
                        }
                        formBodyBuilder.add("accessSign", AppUtils.buildSign(params))
                        val newRequest = original.newBuilder()
                            .post(formBodyBuilder.build())
                            .build()
                        newRequest
                    }

                    is MultipartBody -> {
                        // form表单形式上传文件
                        val newMultiBodyBuild = MultipartBody.Builder(body.boundary)
                        // Parts keep their order. Only TextRequestBody parts whose key is outside
                        // signKeys are rebuilt with an encrypted value, and other parts, such as
                        // files, are re-added unchanged.
                        body.parts.forEach {
                            val requestBody = it.body
                            if (requestBody is TextRequestBody) { // TextRequestBody为自定义的一个类
                                if (!signKeys.contains(requestBody.key)) {
                                    val key = requestBody.key
                                    val value = JsonCrypto.encrypt(requestBody.value)
                                    newMultiBodyBuild.addPart(MultipartBody.Part.createFormData(key, null, TextRequestBody(key, value)))
                                } else {
                                    newMultiBodyBuild.addPart(it)
                                }
                            } else {
                                newMultiBodyBuild.addPart(it)
                            } // 非TextRequestBody类型数据原样添加
                        }

                        // setType(FORM) makes the rebuilt body multipart/form-data, whatever
                        // subtype the original had.
                        newMultiBodyBuild.setType(MultipartBody.FORM)
                        var hasAccount = false
                        // Only TextRequestBody keys are checked, so an account sent as another
                        // part type does not stop the one added below.
                        for (part in body.parts) {
                            val requestBody = part.body
                            if (requestBody is TextRequestBody) {
                                if (requestBody.key == "account") {
                                    hasAccount = true
                                }
                            }
                        }
                        //只有当body里面没添加过account时，才添加account
                        val account = YSPUtil.getPhone()
                        if (!hasAccount && account.isNotEmpty()) {
                            addTextBody(newMultiBodyBuild, "account", account)
                        }

                        addTextBody(newMultiBodyBuild, "versionCode", AppUtils.getVersionCode().toString())
                        val sim  = YSPUtil.getIMEI()
                        addTextBody(newMultiBodyBuild, "sim", sim)
                        addTextBody(newMultiBodyBuild, "language", SpHelper.getYspValue())
                        addTextBody(newMultiBodyBuild, "channel", "google")
                        addTextBody(newMultiBodyBuild, "phoneModel", "${Build.MODEL} ${Build.VERSION.SDK_INT}")

                        val host = if (SecurityUtil.isAgentApp()) {
                            "https://api01.example/android/agent/"
                        } else {
                            "https://api01.example/android/"
                        }

                        // host含italytt时附带原始参数作为调试数据
                        if (host.contains("italytt")) {
                            addTextBody(newMultiBodyBuild, "debug", "1")
                            val sb = StringBuilder()

                            body.parts.forEach { part ->
                                val requestBody = part.body
                                if (requestBody is TextRequestBody) { // TextRequestBody为自定义的一个类
                                    sb.append(requestBody.key).append("=").append(requestBody.value).append(";\n")
                                }
                            }
                            addTextBody(newMultiBodyBuild, "debugData", sb.toString())
                        } else {
                            addTextBody(newMultiBodyBuild, "debug", "0")
                        }

                        // This intermediate body is only read for its text parts. The builder
                        // keeps its parts, so accessSign can still be added to it afterward.
                        val paramBody = newMultiBodyBuild.build()

                        val params = mutableMapOf<String, String>()
                        // Only TextRequestBody parts enter the sign map, so file and other
                        // non-text parts are not covered by accessSign.
                        for (part in paramBody.parts) {
                            val requestBody = part.body
                            if (requestBody is TextRequestBody) {
                                params[requestBody.key] = requestBody.value
                            }
                        }
                        val sign = AppUtils.buildSign(params)
                        addTextBody(newMultiBodyBuild, "accessSign", sign)
                        val newRequest = original.newBuilder()
                            .post(newMultiBodyBuild.build())
                            .build()
                        newRequest
                    }

                    else -> original
                }
            }
            else -> original
        }
        return chain.proceed(request)
    }

    companion object {
        @JvmField
        val signKeys = arrayOf("act", "versionCode", "sim", "language", "channel", "phoneModel", "debug", "debugData")
    }
}

/**
 * Wraps the pair in a TextRequestBody so the sign and account loops recognize the part and read
 * its key and value.
 */
fun addTextBody(multipartBody: MultipartBody.Builder, key: String, value: String) {
    multipartBody.addPart(MultipartBody.Part.createFormData(key, null,  TextRequestBody(key, value)))
}
