/*
 * Retrofit converter that decodes a body with a given TypeAdapter.
 */
package app.dialog2

import app.network.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter

/** 用共享 Gson 的 TypeAdapter 读取响应体 */
class GsonResponseConverter<T>(private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {

    /**
     * use closes the body even when reading throws.
     */
    override fun convert(value: ResponseBody): T = value.use {
        adapter.read(Gson.newJsonReader(it.charStream()))
    }
}
