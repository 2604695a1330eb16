/*
 * Top picker level: a named province carrying its CityBean list, shown by areaName.
 */
package com.fendelix.lib.bean

import com.contrarywind.interfaces.IPickerViewData

import java.util.ArrayList

class ProvinceBean : IPickerViewData {
    var areaName = ""
    var cities: List<CityBean> = ArrayList<CityBean>()

    override fun getPickerViewText(): String {
        return areaName
    }
}
