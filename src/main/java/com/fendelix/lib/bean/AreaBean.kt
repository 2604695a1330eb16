package com.fendelix.lib.bean

import c.h.b.a

class AreaBean : a {
    var areaName = ""

    /**
     * Returns areaName, so the text stays empty until a name is set.
     */
    override fun getPickerViewText(): String {
        return areaName
    }
}
