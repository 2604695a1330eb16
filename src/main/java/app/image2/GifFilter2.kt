package app.image2

import java.util.Locale
import w.a.a.b

object GifFilter2:b {
    override fun a(path: String): Boolean {
        // Same rule: only .gif paths, in any case, return false.
        return if (path.isNotEmpty() && path.lowercase(Locale.getDefault()).endsWith(".gif")) false else true
    }
}
