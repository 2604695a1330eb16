/*
 * Retrofit interface for resumable downloads. @Streaming keeps the response body unbuffered so
 * large files can be read in pieces.
 */
package app.download.model

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {

    /**
     * 通过传递range请求头实现断点续传
     */
    @Streaming
    @GET
    suspend fun downloadRange(@Url url : String, @Header("Range") range : String) : Response<ResponseBody>

}
