/*
 * Serializable home list entry: image, title and web address.
 */
package com.fendelix.common.bean

import java.io.Serializable

class HomeActivityListBean : Serializable {
    var img: String? = ""
    var title: String = ""
    var webUrl: String = ""
}
