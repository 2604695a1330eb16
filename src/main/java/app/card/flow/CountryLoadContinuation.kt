/*
 * After loadRemoveAll, stores the loaded country list on the fragment, then opens the nationality
 * picker.
 */
package app.card.flow

import app.net.bean.ListBean
import com.fendelix.open.card.bean.CountryB
import com.fenmerix.network.model.BaseBean

class CountryLoadContinuation(private val block: PersonInfoRequestBlock) {
    suspend operator fun invoke(result: BaseBean<ListBean<CountryB>>) {
        block.fragment.loadRemoveAll()
        block.fragment.countryList = result.ydBody.list

        // Runs after the assignment, so the picker sees the new list.
        block.fragment.showNationalityPicker()
    }
}
