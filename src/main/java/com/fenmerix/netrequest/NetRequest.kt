package com.fenmerix.netrequest

import app.network.NetworkConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Requests of the app's server as Observables of the answer's text. [url] is a path under the
 * app's base address (NetworkConfig.url; "" is the base itself) or a whole address. The call runs
 * on the IO scheduler with the app's client (so form values are signed and encrypted); the answer
 * arrives on the main thread.
 */
object NetRequest {

    /** POSTs [params] as a form. */
    fun post(url: String, params: Map<String, String>): Observable<String> = postForm(url, params)

    fun postForm(url: String, params: Map<String, String>): Observable<String> = call {
        val body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        Request.Builder().url(resolve(url)).post(body).build()
    }

    /** GETs [url] with [params] as its query. */
    fun get(url: String, params: Map<String, String>): Observable<String> = call {
        val query = resolve(url).newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        Request.Builder().url(query).get().build()
    }

    private fun resolve(url: String): HttpUrl =
        NetworkConfig.url.toHttpUrl().resolve(url) ?: throw IOException("Bad address: $url")

    private fun call(request: () -> Request): Observable<String> = Observable.fromCallable {
        (NetworkConfig.okHttpClient ?: OkHttpClient()).newCall(request()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            it.body!!.string()
        }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/** An answer whose ydCode is not "100": [code] with the server's message. */
class ServerException(val code: String, msg: String) : RuntimeException(msg)
