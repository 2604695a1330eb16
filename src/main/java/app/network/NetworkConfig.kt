/*
 * Holds global settings that RetrofitHolder reads when it first builds its Retrofit. url must be
 * assigned before then, because reading an unset lateinit throws. Changes made after that first
 * build do not reach the Retrofit that was already built.
 */
package app.network

import com.fenmerix.network.model.BaseBean
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * [url] 主地址
 *
 * [okHttpClient] 网络请求客户端。developer如果不配，这里就没有值，需要默认配一份
 *
 * [interceptors] 添加到Retrofit的CallAdapter工厂
 *
 */
object NetworkConfig {

    /**
     * 请求根地址
     */
    lateinit var url: String

    /**
     * 网络请求客户端
     */
    var okHttpClient: OkHttpClient? = null

    /**
     * 添加到Retrofit的CallAdapter工厂
     */
    var interceptors: List<CallAdapter.Factory>? = null

    /**
     * 添加到Retrofit的转换器工厂，排在Scalars与Gson之前
     */
    var converters: List<Converter.Factory>? = null

    var stringCallback: (suspend (String) -> Unit)? = null
    var beanCallback: (suspend (BaseBean<*>) -> Unit)? = null
}
