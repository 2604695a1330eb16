/*
 * Handles a city list response by clearing the person number screen's loading and opening an
 * options picker over the returned cities. Picking an entry stores its atCode on the screen and
 * writes its name into the other_city text view, so the stored code and the shown label come from
 * the same entry.
 */
package app.card.flow

import android.widget.TextView
import app.net.bean.ListBean
import com.bigkoo.pickerview.listener.OnOptionsSelectListener as OnOptionSelectedListener
import app.ui.picker.PickerUtils
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.ItalyCityBean
import com.fenmerix.network.model.BaseBean

internal class ItalyCityRequest2(private val personNumHolder: PersonNumInfoPresenter) {
    suspend operator fun invoke(response: BaseBean<ListBean<ItalyCityBean>>) {
        personNumHolder.personNumInfoUi.loadRemoveAll()
        val cityBeans = response.ydBody.list
        PickerUtils.showOptionsPickerDefaultTitle(personNumHolder.personNumInfoUi._mActivity, cityBeans, OnOptionSelectedListener { options1, _, _, _ ->
            if (cityBeans.isEmpty()) {
                return@OnOptionSelectedListener
            }
            personNumHolder.personNumInfoUi.atCode = cityBeans[options1].atCode
            val textView: TextView = personNumHolder.personNumInfoUi.requireView().findViewById(R.id.other_city)
            textView.text = cityBeans[options1].name
        })
    }
}
