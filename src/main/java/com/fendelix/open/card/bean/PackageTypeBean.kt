/*
 * Immutable package type with an image, a display name and a type id.
 */
package com.fendelix.open.card.bean

data class PackageTypeBean(
    val img: String,
    val name: String,
    val typeId: String
)
