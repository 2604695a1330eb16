package app.network

import app.download.body.FileRequestBody
import app.download.body.TextRequestBody
import java.io.File
import okhttp3.MultipartBody

/**
 * Multipart 参数：文字用 TextRequestBody（SignInterceptor 据此加密并签名），文件用 FileRequestBody。
 */
fun MutableList<MultipartBody.Part>.addParam(key: String, value: String) {
    add(MultipartBody.Part.createFormData(key, null, TextRequestBody(key, value)))
}

fun MutableList<MultipartBody.Part>.addParam(key: String, file: File) = addFile(key, file)

fun MutableList<MultipartBody.Part>.addFile(key: String, file: File) {
    add(MultipartBody.Part.createFormData(key, file.name, FileRequestBody(file, "application/octet-stream", null)))
}
