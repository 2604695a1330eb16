package com.fendelix.shop.bean

/** A saved delivery address; defaultFlag 1 marks the default one. */
class AddressManagerB {
    var name: String? = null
    var phone: String? = null
    var province: String? = null
    var code_postal: String? = null
    var city: String? = null
    var sub: String? = null
    var street: String? = null
    var code: String? = null
    var defaultFlag: Int = 0
}
