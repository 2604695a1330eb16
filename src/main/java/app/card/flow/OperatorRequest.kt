/*
 * Handles an operator list response by clearing the transfer screen's loading, sorting the entries
 * by value with CountryValueComparator, and showing a country picker.
 */
package app.card.flow

import app.net.bean.ListBean
import app.ui.picker.PickerUtils
import com.fendelix.open.card.bean.CountryB
import com.fenmerix.network.model.BaseBean

internal class OperatorRequest(private val transferHolder: TransferBusinessPresenter) {
    suspend operator fun invoke(response: BaseBean<ListBean<CountryB>>) {
        transferHolder.transferUi.loadRemoveAll()
        val operators = response.ydBody.list.sortedWith(CountryValueComparator())
        transferHolder.transferUi.also { ui ->
            if (ui.countryPicker == null) {
                ui.countryPicker = PickerUtils.buildOptionsPicker(
                    ui._mActivity,
                    TransferBusinessCountryPicker(ui, operators)
                ).build<CountryB>().also { it.setPicker(operators) }
            }
            ui.countryPicker?.show()
        }
    }
}
