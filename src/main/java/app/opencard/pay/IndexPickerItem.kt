/*
 * Picker entry whose label is its number, e.g. index 3 shows "3".
 */
package app.opencard.pay

import com.contrarywind.interfaces.IPickerViewData

class IndexPickerItem(val index: Int) : IPickerViewData {
    override fun getPickerViewText(): String {
        return index.toString()
    }
}
