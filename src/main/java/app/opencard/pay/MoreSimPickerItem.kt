/*
 * Picker entry whose label is the open_card_more string, read through the given page each time the
 * picker asks for its text.
 */
package app.opencard.pay

import com.contrarywind.interfaces.IPickerViewData
import com.fendelix.open.card.R
import com.fendelix.open.card.record.OpenCardPaySelectSimNumberUIF

class MoreSimPickerItem(private val page: OpenCardPaySelectSimNumberUIF) : IPickerViewData {
    override fun getPickerViewText(): String {
        return page.getString(R.string.open_card_more)
    }
}
