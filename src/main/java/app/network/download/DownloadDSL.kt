/*
 * Resumable download. The response body is written into a .tmp file beside saveFile, continuing
 * after any bytes an earlier attempt left there, and the .tmp file is renamed to saveFile when the
 * stream ends. Progress goes to onDownloadProgress on the Main dispatcher and is throttled.
 * onComplete runs after the IO work. The body is treated as only the bytes that follow the
 * existing temp length.
 */
package app.network.download

import app.download.model.DownloadBean
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class DownloadDSL  : DownloadBuilder<Response<ResponseBody>>() {
    lateinit var saveFile : File
    var onComplete : (suspend () -> Unit)? = null

    /** 上次发送下载进度的时间 */
    private var lastProgressTime = 0L

    fun getTempPath(): String = "${saveFile.path}.tmp"

    /** 已下载的临时文件的长度 */
    private val fileLength by lazy(mode = LazyThreadSafetyMode.NONE) {
        // The length is read once and cached. For example, if 500 bytes were already on disk,
        // later calls still return 500 after 1000 more bytes are written.
        val f = File(getTempPath())
        if (f.exists()) f.length() else 0L
    }
    fun getTempFileLength() : Long = fileLength

    /**
     * Completion is reported through onComplete, so calling this always throws.
     */
    override fun onDownloadComplete(block: suspend (Response<ResponseBody>) -> Unit) {throw Throwable("请重写onDownloadComplete(block)")}

    override suspend fun analyzeResponse(response: Response<ResponseBody>) {

        withContext(Dispatchers.IO) {
            //需要文件的总长度
            val body = response.body() ?: throw NullPointerException("body is null")
            // contentLength is -1 when unknown. The total then stays negative and progress stays
            // 0.
            val total = body.contentLength()
            val inputStream = body.byteStream()

            val path = getTempPath()
            val file = File(path)
            //创建文件
            if (!file.exists()) {
                if (!file.exists()) {
                    // If mkdirs returns false, createNewFile is skipped.
                    if (file.parentFile!!.exists()) {
                        file.createNewFile()
                    } else {
                        //父文件夹不存在，先创建父文件夹
                        if (file.parentFile!!.mkdirs()) file.createNewFile()
                    }
                }
            }
            //随机访问文件，可以指定断点续传的起始位置
            val randomAccessFile = RandomAccessFile(path, "rwd")
            // Writing continues at the end of the existing data. The "rwd" mode writes each change
            // to storage synchronously.
            if (getTempFileLength() > 0L) randomAccessFile.seek(getTempFileLength())

            //开始下载
            val bean = DownloadBean(if (total >= 0L) total + getTempFileLength() else total, getTempFileLength())
            val buffer = ByteArray(8192)
            randomAccessFile.use { inputStream.use {
                var len = inputStream.read(buffer)
                while (len >= 0) {
                    //判断作用域是否被取消，而取消IO是解决无法取消下载问题的关键
                    this.coroutineContext[Job]?.let {
                        if (!it.isActive) {
                            body.close()
                            randomAccessFile.close()
                            throw CancellationException("download cancelled")
                        }
                    }
                    randomAccessFile.write(buffer, 0, len)
                    //计算当前下载的百分比，并发送进度
                    bean.bytesLoaded = (bean.bytesLoaded + len.toLong())
                    // For example, 1000 of 2000 bytes gives 50.
                    val progress = if (bean.total > 0L) (bean.bytesLoaded * 100 / bean.total).toInt() else 0

                    val time = System.currentTimeMillis()
                    // Updates that come within 60 ms of the last one are dropped. Progress of 100
                    // is always sent.
                    if (progress < 100 && time - lastProgressTime < 60) {
                        // 间隔60毫秒再刷新，不然太频繁
                    } else {
                        lastProgressTime = time

                        // The read loop waits while the callback runs on Main.
                        withContext(Dispatchers.Main) {
                            // 在主线程回调下载进度
                            onDownloadProgress?.invoke(bean)
                        }
                    }
                    len = inputStream.read(buffer)
                }
                //下载完成后，由于下载过程中，是生成的.tmp文件，需要改回file名字
                val fileTmp = File(getTempPath())
                // This is reached only when read returns -1, meaning the stream ended without
                // being cancelled.
                fileTmp.renameTo(saveFile)
                body.close()
                randomAccessFile.close()
            } }
        }
        // This runs only if the IO block finished without throwing.
        onComplete?.invoke()
    }
}
