/*
 * Selectable option holding text, numeric id and a selection flag.
 */
package com.fendelix.lib.bean

data class TypeSelectB(var text: String? = "", var typeId: Int = 0, var isSelected: Boolean = false)
