/*
 * Holds a country entry. The picker shows value, and atCode is carried alongside it.
 */
package com.fendelix.open.card.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * 国家
 */
class CountryB : IPickerViewData {

    /**
     * value : 中国
     * atCode : 00000
     */

    var value: String = ""
    var atCode: String = ""

    override fun getPickerViewText(): String {
        return value
    }
}
