package com.fendelix.person.bean

import android.graphics.drawable.Drawable

/**
 * One row of the personal centre grid or the settings list: icon, text and an optional text on
 * the right (the cache size, the version).
 */
class SettingB(val img: Drawable?, val text: String) {
    @set:JvmName("assignRightText")
    var rightText: String? = null

    fun setRightText(text: String) {
        rightText = text
    }
}
