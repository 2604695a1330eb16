/*
 * Serializable wrapper for one image URL, which starts as an empty string.
 */
package com.fendelix.open.card.bean

import java.io.Serializable

class OtherIDCImgBean : Serializable {
    var url: String = ""
}
