/*
 * Picker entry whose label is always the open_card_more string, read from the fragment on each
 * call, which needs the fragment to be attached.
 */
package app.opencard.pay

import com.contrarywind.interfaces.IPickerViewData
import com.fendelix.open.card.R
import com.fendelix.open.card.record.OpenCardOtherPeoplePayUIF

class OtherPeopleMoreItem(private val uif: OpenCardOtherPeoplePayUIF) : IPickerViewData {
    override fun getPickerViewText(): String {
        return uif.getString(R.string.open_card_more)
    }
}
