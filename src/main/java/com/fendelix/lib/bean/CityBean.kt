package com.fendelix.lib.bean

import c.h.b.a

import java.util.ArrayList

class CityBean : a {
    var areaName = ""
    /**
     * Defaults to an empty list, so iterating needs no null check.
     */
    var counties: List<AreaBean> = ArrayList<AreaBean>()

    override fun getPickerViewText(): String {
        return areaName
    }
}
