/*
 * Holds a region name and returns it as the picker's display text.
 */
package com.fendelix.open.card.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * 省直辖市
 */
class AddressB : IPickerViewData {

    /**
     * name : 安徽省
     */
    var name: String = ""

    override fun getPickerViewText(): String {
        return name
    }
}
