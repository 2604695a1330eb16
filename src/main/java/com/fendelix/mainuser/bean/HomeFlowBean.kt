/*
 * Immutable entry of name, id and a checked flag that defaults to false.
 */
package com.fendelix.mainuser.bean

data class HomeFlowBean(val name: String, val id: String, val checked: Boolean = false)
