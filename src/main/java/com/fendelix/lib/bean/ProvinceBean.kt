package com.fendelix.lib.bean

import c.h.b.a

import java.util.ArrayList

class ProvinceBean : a {
    var areaName = ""
    /**
     * Defaults to an empty list, so iterating needs no null check.
     */
    var cities: List<CityBean> = ArrayList<CityBean>()

    override fun getPickerViewText(): String {
        return areaName
    }
}
