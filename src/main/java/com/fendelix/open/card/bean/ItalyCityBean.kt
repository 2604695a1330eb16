/*
 * Picker item that shows its name as the wheel text and carries a separate atCode.
 */
package com.fendelix.open.card.bean

import com.contrarywind.interfaces.IPickerViewData

class ItalyCityBean : IPickerViewData {
    var name: String = ""
    var atCode: String = ""

    /**
     * The picker displays only name; atCode is not part of the shown text.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
