/*
 * Serializable holder for an account string and a password string.
 */
package com.fendelix.common.bean

import java.io.Serializable

class AccountBean : Serializable {
    var account: String = ""
    var pwd: String = ""
}
