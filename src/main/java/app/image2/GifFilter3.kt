/*
 * Returns false only for a non-empty path ending in ".gif" (any case), so GIFs bypass compression.
 */
package app.image2

import java.util.Locale
import top.zibin.luban.CompressionPredicate

object GifFilter3:CompressionPredicate {
    override fun apply(path: String): Boolean {
        return if (path.isNotEmpty() && path.lowercase(Locale.getDefault()).endsWith(".gif")) false else true
    }
}
