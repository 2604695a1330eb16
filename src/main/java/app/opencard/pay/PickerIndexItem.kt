/*
 * Picker entry that shows its index as decimal text; for example, 3 shows "3".
 */
package app.opencard.pay

import com.contrarywind.interfaces.IPickerViewData

class PickerIndexItem(val index: Int) : IPickerViewData {
    override fun getPickerViewText(): String {
        return index.toString()
    }
}
