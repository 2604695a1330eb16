/*
 * On a successful operator list response, clears loading and shows the page's picker, creating it
 * only on the first call.
 */
package app.card.flow

import app.net.bean.ListBean
import app.ui.picker.PickerUtils
import com.fendelix.open.card.bean.CountryB
import com.fenmerix.network.model.BaseBean

// 过户信息修改页 请求运营商列表成功：首次创建选择器，然后显示。
internal class TransferOperatorHandler(private val owner: TransferInfoUpdateInit) {
    operator fun invoke(v: BaseBean<ListBean<CountryB>>) {
        owner.page.loadRemoveAll()
        val page = owner.page
        val list = v.ydBody.list
        // The picker is built and filled only while none exists, so later responses show the first
        // list and v's list goes unused.
        if (page.countryPicker == null) {
            page.countryPicker = PickerUtils.buildOptionsPicker(page._mActivity, OperatorPickerListener(page, list)).build()
            page.countryPicker?.setPicker(list)
        }
        // show runs on every response, whether the picker is new or cached.
        page.countryPicker?.show()
    }
}
