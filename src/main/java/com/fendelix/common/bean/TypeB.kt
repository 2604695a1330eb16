/*
 * Serializable id/value pair whose toString shows only the value.
 */
package com.fendelix.common.bean

import java.io.Serializable

class TypeB : Serializable {
    var value: String = ""
    var id: String = ""
    override fun toString(): String {
        return value
    }
}
