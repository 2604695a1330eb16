/*
 * Issues the ranged GET for the common module package and resumes from the length of the partly
 * downloaded temp file.
 */
package app.upgrade

import app.download.model.DownloadApi
import app.network.RetrofitHolder
import app.network.download.DownloadDSL
import okhttp3.ResponseBody
import retrofit2.Response

class DownloadH5Block constructor(private val config: DownloadH5Config, private val holder: DownloadDSL) : (suspend () ->Response<ResponseBody>) {
    override suspend fun invoke(): Response<ResponseBody> {
        val httpUrl = RetrofitHolder.okHttpLazy.value
            .create(DownloadApi::class.java)
            .downloadRange(config.url, "bytes=${holder.getTempFileLength()}-")
        return httpUrl
    }
}
