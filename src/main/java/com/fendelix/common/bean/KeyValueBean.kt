/*
 * Serializable pair of one string key and one string value.
 */
package com.fendelix.common.bean

import java.io.Serializable

class KeyValueBean : Serializable {
    // key=value
    var key: String = ""
    var value: String = ""
}
