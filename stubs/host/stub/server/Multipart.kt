// Server stand-in (see Server.kt): reads multipart/form-data bodies (text fields and files).
package stub.server

object Multipart {

    fun parse(body: ByteArray, boundary: String, fields: MutableMap<String, String>, files: MutableMap<String, MutableList<Upload>>) {
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            var partStart = start + delimiter.size
            // "--" after the delimiter ends the body
            if (partStart + 1 < body.size && body[partStart] == '-'.code.toByte() && body[partStart + 1] == '-'.code.toByte()) return
            partStart += 2 // CRLF
            val next = indexOf(body, delimiter, partStart)
            if (next < 0) return
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), partStart)
            val headers = String(body, partStart, headerEnd - partStart, Charsets.UTF_8).split("\r\n")
            val content = body.copyOfRange(headerEnd + 4, next - 2) // CRLF before the delimiter
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            val name = param(disposition, "name")
            val fileName = param(disposition, "filename")
            if (name != null) {
                if (fileName == null) {
                    fields[name] = String(content, Charsets.UTF_8)
                } else {
                    val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
                    files.getOrPut(name) { ArrayList() }.add(Upload(fileName, type ?: "application/octet-stream", content))
                }
            }
            start = next
        }
    }

    /**
     * Only quoted parameter values are read here. A bare token such as name=field, which RFC 2183
     * also allows, gives null, so that part is skipped.
     */
    private fun param(header: String, name: String): String? =
        Regex("""(?:^|;)\s*$name="([^"]*)"""").find(header)?.groupValues?.get(1)

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}
