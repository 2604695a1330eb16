/*
 * Serializable holder for a status plus a list of SIM card numbers.
 */
package com.fendelix.open.card.bean

import java.io.Serializable

class OpenCardSimNumberBean : Serializable {
    var status: String = ""

    /**
     * Starts empty rather than null, so callers can iterate it without a check.
     */
    var list: ArrayList<SimCardNumberBean> = ArrayList()
}
