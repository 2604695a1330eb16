/*
 * Holds a function's tip text plus its numeric status and type.
 */
package com.fendelix.lib.bean

class FunctionStatusBean {
    var tips: String = ""
    var status: Int = 0
    var type: Int = 0
}
