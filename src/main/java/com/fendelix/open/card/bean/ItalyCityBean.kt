package com.fendelix.open.card.bean

import c.h.b.a

class ItalyCityBean : a {
    var name: String = ""
    var atCode: String = ""

    /**
     * The picker shows the name, which is empty until set.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
