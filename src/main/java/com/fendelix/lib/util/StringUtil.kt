package com.fendelix.lib.util

/** Text helpers of the list rows. */
object StringUtil {
    /** The text to show for a server value: an absent value shows as empty text. */
    @JvmStatic
    fun format(text: String?): String = text ?: ""
}
