/*
 * Requests the module from its download URL with an open-ended Range header starting at
 * getTempFileLength(); 2048 sends bytes=2048-, and 0 requests the whole file.
 */
package app.web.update

import app.download.model.DownloadApi
import app.network.RetrofitHolder
import app.network.download.DownloadDSL
import okhttp3.ResponseBody
import retrofit2.Response

class RangeDownloadCoroutine(private val config: DownloadConfig, private val request: DownloadDSL) {

    suspend fun run(): Response<ResponseBody> {
        return RetrofitHolder.retrofit.create(DownloadApi::class.java)
            .downloadRange(config.name, "bytes=${request.getTempFileLength()}-")
    }

}
