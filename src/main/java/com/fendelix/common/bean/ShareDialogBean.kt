/*
 * Serializable share dialog data: score, URL and code.
 */
package com.fendelix.common.bean

import java.io.Serializable

class ShareDialogBean : Serializable {
    var score: String = ""
    var url: String = ""
    var code: String = ""
}
