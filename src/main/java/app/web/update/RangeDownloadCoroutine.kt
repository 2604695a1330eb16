package app.web.update

import app.download.model.DownloadApi
import app.network.RetrofitHolder
import app.network.download.DownloadDSL
import s.i0
import v.a0

class RangeDownloadCoroutine(private val config: DownloadConfig, private val request: DownloadDSL) {

    /**
     * Resumes from the bytes already saved: with 4096 on disk it requests bytes=4096-.
     */
    suspend fun run(): a0<i0> {
        return RetrofitHolder.retrofit.create(DownloadApi::class.java)
            .downloadRange(config.name, "bytes=${request.getTempFileLength()}-")
    }

}
