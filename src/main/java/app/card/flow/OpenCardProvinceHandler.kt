/*
 * Handles a successful province list response by clearing loading, narrowing the list by
 * owner.address, sorting it by name and opening an options picker. Choosing a province writes its
 * name to the province field, empties the city field and calls
 * OpenCardAddressInfoUIF.clearAddress. As a result, a previously entered city never outlasts a
 * province change.
 */
package app.card.flow

import android.view.View
import android.widget.TextView
import app.net.bean.ListBean
import app.ui.picker.PickerUtils
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.fendelix.open.card.OpenCardAddressInfoUIF
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.AddressB
import com.fenmerix.network.model.BaseBean

// 地址信息页 请求省份列表成功：按关键字筛选、按名称排序后显示省份选择器。
internal class OpenCardProvinceHandler(private val owner: OpenCardAddressInfoInit) {
    operator fun invoke(v: BaseBean<ListBean<AddressB>>) {
        owner.page.loadRemoveAll()
        // ydBody.list is only read; the filter below swaps this reference for a new list instead
        // of altering the response's list.
        var list: List<AddressB> = v.ydBody.list
        // With a non-blank address, only provinces whose name contains it, ignoring case, are
        // kept; a blank address keeps the whole list.
        if (!owner.address.isBlank()) {
            val tempList = ArrayList<AddressB>()
            for (item in list) {
                if (item.name.contains(owner.address, ignoreCase = true)) {

                    tempList.add(item)
                }
            }
            list = tempList
        }
        // The picker's indices refer to this sorted list, so the selection listener must read from
        // provinceList, not from list.
        val provinceList = list.sortedWith(AddressNameComparator())
        PickerUtils.showOptionsPicker(
            owner.page._mActivity, provinceList,
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, view: View?) {
                    // With an empty list, options1 has no item to index, so the selection is
                    // dropped.
                    if (provinceList.isEmpty()) {
                        return
                    }
                    val province: AddressB = provinceList[options1]
                    owner.page.requireView().findViewById<TextView>(R.id.province).setText(province.name)
                    // The city text is emptied on every province choice, so the city must be
                    // picked again.
                    owner.page.requireView().findViewById<TextView>(R.id.city).setText("")
                    OpenCardAddressInfoUIF.clearAddress(owner.page)
                }
            },
            owner.page.getString(R.string.open_card_dialog_province)
        )
    }

    /**
     * Uses natural String order, which is case-sensitive: "Zhejiang" sorts before "anhui" because
     * uppercase letters come first.
     */
    private class AddressNameComparator : Comparator<AddressB> {
        override fun compare(o1: AddressB, o2: AddressB): Int {
            return compareValues(o1.name, o2.name)
        }
    }
}
