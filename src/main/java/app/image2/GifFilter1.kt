/*
 * Tells the Luban compressor to skip paths ending in ".gif" in any letter case. All other paths,
 * including an empty one, are compressed.
 */
package app.image2

import java.util.Locale
import top.zibin.luban.CompressionPredicate

object GifFilter1:CompressionPredicate {
    override fun apply(path: String): Boolean {
        return if (path.isNotEmpty() && path.lowercase(Locale.getDefault()).endsWith(".gif")) false else true
    }
}
