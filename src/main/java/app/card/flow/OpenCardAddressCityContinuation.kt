/*
 * Shows a city picker built from an address list, narrowed by the typed keyword, and writes the
 * chosen city into the form. A blank keyword keeps the full list. Otherwise only names containing
 * the keyword, ignoring case, remain. Picking a listed city also clears the other address fields
 * through OpenCardAddressInfoUIF.clearAddress.
 */
package app.card.flow

import android.view.View
import android.widget.TextView
import app.net.bean.ListBean
import app.ui.picker.PickerUtils
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.fendelix.open.card.OpenCardAddressInfoUIF
import com.fendelix.open.card.OpenCardAddressInfoUIF.SearchRequestInit
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.AddressB
import com.fenmerix.network.model.BaseBean
import java.util.Locale

internal fun runOpenCardAddressCity(keywordHolder: SearchRequestInit, value: BaseBean<ListBean<AddressB>>) {
    keywordHolder.owner.loadRemoveAll()
    val dataList = if (keywordHolder.keyword.isBlank()){
        value.ydBody.list
    }else{
        // For example, keyword "par" keeps "Paris" and "PARMA" but drops "Lyon".
        value.ydBody.list.filter {
            it.name.contains(keywordHolder.keyword, ignoreCase = true)
        }
    }
    PickerUtils.showOptionsPicker(
        keywordHolder.owner._mActivity,
        dataList,
        object : OnOptionsSelectListener {
            override fun onOptionsSelect(p1: Int, p2: Int, p3: Int, v: View?) {
                if (dataList.isEmpty()){
                    // Nothing matched: keep the typed keyword as the city
                    keywordHolder.owner.requireView().findViewById<TextView>(R.id.city).text =
                        keywordHolder.keyword.uppercase(Locale.getDefault())
                    // Returning here skips clearAddress, so the other address fields keep what was
                    // entered.
                    return
                }
                // p1 indexes the filtered dataList, not the full response list.
                keywordHolder.owner.requireView().findViewById<TextView>(R.id.city).text = dataList[p1].name
                OpenCardAddressInfoUIF.clearAddress(keywordHolder.owner)
            }
        },
        keywordHolder.owner.getString(R.string.open_card_dialog_city)
    )
}
