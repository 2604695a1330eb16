/*
 * Picker row whose displayed text is the wrapped integer in decimal form.
 */
package app.opencard.pay

import com.contrarywind.interfaces.IPickerViewData

internal class PickerTextItem(private val value: Int) : IPickerViewData {
    override fun getPickerViewText(): String {
        return value.toString()
    }
}
