/*
 * Shows a picker of CountryB items from the loaded list once the list response arrives, after
 * calling loadRemoveAll.
 */
package app.card.flow

import app.net.bean.ListBean
import app.ui.picker.PickerUtils
import com.fendelix.open.card.bean.CountryB
import com.fenmerix.network.model.BaseBean

class ChangeCardCauseHandler(private val p: ChangeCardFlowConfig) {
    suspend operator fun invoke(
        baseBean: BaseBean<ListBean<CountryB>>
    ) {
        p.changeCardUi.loadRemoveAll()
        val mutableList = baseBean.ydBody.list
        p.changeCardUi.run {
            //条件选择器
            if (countryPicker == null) {
                // The picker is built and filled only on the first call. Later calls just show it
                // again, so a list in any later response is not applied.
                countryPicker = PickerUtils.buildOptionsPicker(
                    _mActivity,
                    CountryPickListener(
                        business = this,
                        countries = mutableList
                    )
                ).build()
                countryPicker?.setPicker(mutableList)
            }
            countryPicker?.show()
        }
    }
}
