/*
 * Entry points for network work. Each extension creates a fresh builder, applies the caller's DSL
 * block to it, launches it in the receiving coroutine scope and returns that Job. One Gson
 * instance is shared by everything here.
 */
package app.network

import app.network.download.ApiRequest
import app.network.download.DownloadBuilder
import app.network.download.DownloadDSL
import app.network.download.RequestBuilder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**获取GSON*/
private val gsonLazy: Lazy<Gson> = lazy { Gson() }
/**
 * Gson is built on first read and reused after that; RetrofitHolder passes this same instance to
 * its Gson converter.
 */
val Gson: Gson
    get() = gsonLazy.value

/** 请求 */
fun <T> CoroutineScope.httpNetwork(dsl: DownloadBuilder<T>.() -> Unit): Job  = DownloadBuilder<T>().apply(dsl).launch(this)
/**
 * Unlike httpNetwork, T must be a non-null type here.
 */
fun <T : Any> CoroutineScope.httpRequest(dsl: RequestBuilder<T>.() -> Unit): Job  = RequestBuilder<T>().apply(dsl).launch(this)

/** 文件上传 */
@Suppress("unused")
fun <T : Any> CoroutineScope.httpUpload(dsl: ApiRequest<T>.() -> Unit): Job  = ApiRequest<T>().apply(dsl).launch(this)

/** 断点续传下载：saveFile 与 request 由 dsl 填写 */
fun CoroutineScope.httpDownload(dsl: DownloadDSL.() -> Unit): Job = DownloadDSL().apply(dsl).launch(this)
