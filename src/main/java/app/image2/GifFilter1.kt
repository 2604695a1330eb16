package app.image2

import java.util.Locale
import w.a.a.b

object GifFilter1:b {
    override fun a(path: String): Boolean {
        // False only for non-empty paths ending in .gif, any case.
        return if (path.isNotEmpty() && path.lowercase(Locale.getDefault()).endsWith(".gif")) false else true
    }
}
