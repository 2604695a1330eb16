/*
 * Picker leaf entry whose displayed text is its areaName.
 */
package com.fendelix.lib.bean

import com.contrarywind.interfaces.IPickerViewData

class AreaBean : IPickerViewData {
    var areaName = ""

    override fun getPickerViewText(): String {
        return areaName
    }
}
