/*
 * Turns a flow-list response into radio buttons inside the host UI's flow_group RadioGroup. It
 * stores the list on the UI and fills selectedIndexes with one generated view id per entry. The
 * entry flagged checked becomes the default: its button id and its id go into checkedFlowId and
 * flowName. The checked-change listener is attached only after all buttons are added.
 */
package app.home.action

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.net.bean.ListBean
import com.fendelix.mainuser.R
import com.fendelix.mainuser.bean.HomeFlowBean
import com.fenmerix.network.model.BaseBean

class HomeFlowListCallback(private val host: HomeFlowSelectInitializer) {

    fun handle(response: BaseBean<ListBean<HomeFlowBean>>) {

        host.ui.loadRemoveAll()

        // The !! throws if the body has no list; an empty list gives an empty selectedIndexes and
        // no buttons.
        val list = response.ydBody.list!!
        host.ui.list = list
        // 存储每个流量套餐对应的id
        host.ui.selectedIndexes = IntArray(list.size)
        val f = host.ui

        for ((index, it) in list.withIndex()) {
            // Each button gets a fresh unique id, and selectedIndexes[index] pairs it with list[index].
            f.selectedIndexes[index] = View.generateViewId()
            // attachToRoot is false, so the group only supplies layout params; the button is added
            // to it explicitly below.
            val button = f.layoutInflater.inflate(
                R.layout.item_home_flow_select,
                f.requireView().findViewById(R.id.flow_group),
                false
            ) as RadioButton
            button.id = f.selectedIndexes[index]
            button.text = it.name

            // If several entries are checked, the last one processed sets checkedFlowId, flowName
            // and the flow_text label.
            if (it.checked) {
                button.text = it.name + "(默认)"
                f.checkedFlowId = f.selectedIndexes[index]
                f.flowName = it.id
                button.isChecked = true
                button.setTextColor(f._mActivity.getColor(R.color.text999))
                f.requireView().findViewById<TextView>(R.id.flow_text).text =
                    java.lang.String.format(
                        f.getString(R.string.home_current_over_flow), it.name
                    )
            }
            f.requireView().findViewById<RadioGroup>(R.id.flow_group).addView(button)

        }

        // Attaching here means adding the default-checked button does not trigger the listener.
        f.requireView().findViewById<RadioGroup>(R.id.flow_group)
            .setOnCheckedChangeListener(HomeFlowCheckedChangeListener(f))
    }
}
