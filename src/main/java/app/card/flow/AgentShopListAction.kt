/*
 * Handles a response holding a business-hall list. It clears loading on the holder's uif, then
 * either warns that the list is empty or builds an options picker over the list and shows it.
 */
package app.card.flow

import app.net.bean.ListBean
import app.ui.picker.PickerUtils
import com.fendelix.open.card.bean.PackageB
import com.fenmerix.network.model.BaseBean
import app.util.AppUtils

class AgentShopListAction(private val owner: AgentShopListHolder) {
    suspend operator fun invoke(bean: BaseBean<ListBean<PackageB>>) {
        //获取营业厅列表
        with(owner.uif) {
            //获取结束
            loadRemoveAll()

            //展示列表
            val businessList: MutableList<PackageB> = bean.ydBody.list.toMutableList()
            // When the list is empty, only an alert appears and packageAdapter is not reassigned,
            // so any picker already stored there stays in place.
            if (businessList.isEmpty()) {
                AppUtils.showAlert(_mActivity, "无营业厅，请联系客服")
            } else {
                // The picker gets businessList twice, is kept in packageAdapter, then shown.
                packageAdapter = PickerUtils.buildOptionsPicker(_mActivity, BusinessUserPicker(
                        this, businessList)).build<PackageB>().apply { setPicker(businessList) }
                packageAdapter?.show()
            }
        }
    }
}
