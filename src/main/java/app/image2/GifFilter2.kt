/*
 * Same predicate: ".gif" paths in any case return false, so they are not compressed. Every other
 * path returns true.
 */
package app.image2

import java.util.Locale
import top.zibin.luban.CompressionPredicate

object GifFilter2:CompressionPredicate {
    override fun apply(path: String): Boolean {
        return if (path.isNotEmpty() && path.lowercase(Locale.getDefault()).endsWith(".gif")) false else true
    }
}
