/*
 * Builds Retrofit instances lazily from NetworkConfig. The private instance, exposed through
 * retrofit, is created on first access and kept. Its client is the configured one, or a default
 * OkHttpClient when none is configured.
 */
package app.network

import app.network.NetworkConfig.converters
import app.network.NetworkConfig.interceptors
import app.network.NetworkConfig.okHttpClient
import app.network.NetworkConfig.url
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * 描述：初始化retrofit
 */
object RetrofitHolder {

    /**
     * 读写和连接超时均为30秒的Retrofit
     */
    val okHttpLazy = lazy {
        // This is a separate instance with its own 30-second client. It has no converters or call
        // adapters. Because the Lazy itself is public, reading .value builds it.
        Retrofit.Builder()
            .baseUrl(url)
            .client(
                OkHttpClient().newBuilder()
                    .apply {
                        connectTimeout(30, TimeUnit.SECONDS)
                        readTimeout(30, TimeUnit.SECONDS)
                        writeTimeout(30, TimeUnit.SECONDS)
                    }
                    .build()
            )
            .build()
    }

    /**
     * 初始化Retrofit
     */
    private val retrofitLazy by lazy {
        Retrofit.Builder()
            .baseUrl(url)
            .client(
                okHttpClient
                    ?: OkHttpClient() // 使用配置里配置的
            )
            .apply {
                // 添加配置里的CallAdapter工厂
                if (!interceptors.isNullOrEmpty()) {
                    // An empty or null list adds nothing, so Retrofit keeps only its built-in call
                    // adapters.
                    interceptors!!.forEach {
                        addCallAdapterFactory(it)
                    }
                }
                // Retrofit asks converters in the order they are added, so a configured factory
                // that can handle a type wins over Scalars and Gson.
                converters?.forEach { addConverterFactory(it) }
            }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(Gson)
            ).build()
    }

    val retrofit: Retrofit
        get() = retrofitLazy
}
