/*
 * Middle picker level: a named city carrying its AreaBean list, shown by areaName.
 */
package com.fendelix.lib.bean

import com.contrarywind.interfaces.IPickerViewData

import java.util.ArrayList

class CityBean : IPickerViewData {
    var areaName = ""
    var counties: List<AreaBean> = ArrayList<AreaBean>()

    override fun getPickerViewText(): String {
        return areaName
    }
}
