/*
 * Picker row that always shows the fragment's localized "more" string, read from resources each
 * time its text is requested.
 */
package app.opencard.pay

import com.contrarywind.interfaces.IPickerViewData
import com.fendelix.open.card.record.OpenCardRechargeCardPayUIF

internal class RechargeMoreItem(private val fragment: OpenCardRechargeCardPayUIF) :
    IPickerViewData {
    override fun getPickerViewText(): String {
        return fragment.getString(com.fendelix.open.card.R.string.open_card_more)
    }
}
