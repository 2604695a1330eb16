/*
 * Serializable SIM card entry holding a card number and a phone number.
 */
package com.fendelix.open.card.bean

import java.io.Serializable

class SimCardNumberBean : Serializable {
    var simCardNum: String = ""
    var phone: String = ""
}
