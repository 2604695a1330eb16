/*
 * Holds a download's total size and the bytes loaded so far. Equality and hash use both fields, so
 * changing bytesLoaded also changes the hash of a bean already stored in a hashed collection.
 */
package app.download.model

class DownloadBean (
    val total:Long,
    var bytesLoaded:Long
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadBean) return false

        if (total != other.total) return false
        if (bytesLoaded != other.bytesLoaded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = total.hashCode()
        result = 31 * result + bytesLoaded.hashCode()
        return result
    }

    override fun toString(): String {
        return "DownloadBean(total=$total, bytesLoaded=$bytesLoaded)"
    }
}
