package app.image2

import java.util.Locale
import w.a.a.b

object GifFilter3:b {
    override fun a(path: String): Boolean {
        // Empty paths and non-.gif paths return true; .gif returns false.
        return if (path.isNotEmpty() && path.lowercase(Locale.getDefault()).endsWith(".gif")) false else true
    }
}
