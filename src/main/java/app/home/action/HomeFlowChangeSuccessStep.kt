/*
 * After a successful flow change, resets the style of the previously checked radio button and
 * marks the new one as default. It then stores the new selection on the fragment, updates the flow
 * text and shows a confirmation dialog.
 */
package app.home.action

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.fendelix.mainuser.HomeFlowSelectUIF
import com.fendelix.mainuser.R
import com.fenmerix.network.model.BaseBean

class HomeFlowChangeSuccessStep(private val state: ChangeRequestBuilder) {
    suspend operator fun invoke(result: BaseBean<JsonObject>) {
        val ui = state.flowUi

        // Searches selectedIndexes linearly for the entry equal to checkedFlowId, and pos stays -1
        // when nothing matches: with old = [3, 7, 9] and checkedFlowId 7, pos becomes 1.
        var pos = -1
        val old = ui.selectedIndexes
        for (i in old.indices) {
            if (old[i] == ui.checkedFlowId) {
                pos = i
                break
            }
        }
        // The old button is restyled only when pos is a valid list index, e.g. 2 with 5
        // flows.
        val s = pos
        if (s != -1 && s < state.flowUi.list.size) {
            val flow = state.flowUi.requireView().findViewById<RadioGroup>(R.id.flow_group).getChildAt(pos) as RadioButton
            flow.setTextColor(state.flowUi._mActivity.getColor(R.color.text333))
            flow.text = state.flowUi.list[pos].name
        }

        ui.loadRemoveAll()

        // 更新当前流程与索引
        ui.flowName = state.flowId
        // This assignment must come after the search above, because the search needs the previous
        // checkedFlowId.
        ui.checkedFlowId = state.pageSize

        // 设置新选中项样式
        val flow = state.flowUi.requireView().findViewById<RadioGroup>(R.id.flow_group).getChildAt(state.pageIndex) as RadioButton
        flow.setTextColor(state.flowUi._mActivity.getColor(R.color.text999))
        flow.text = state.flowUi.list[state.pageIndex].name + "(默认)"

        // 更新流量文案
        val flowTextView = ui.requireView().findViewById<TextView>(R.id.flow_text)
        // The format string's placeholder is filled with the flow name taken from the builder
        // state.
        flowTextView.text = String.format(ui.getString(R.string.home_current_over_flow), state.flowName)

        // 成功提示
        val b = AlertDialog.Builder(state.flowUi._mActivity)
        // Because the dialog is not cancelable, the OK button is the only way to close it.
        b.setMessage(
            String.format(
                ui.getString(R.string.home_flow_change_success_tip),
                state.flowName
            )
        ).setCancelable(false)
            .setPositiveButton(
                R.string.dialog_ok,
                HomeFlowDismissListener
            )
            .show()
    }
    /**
     * It keeps no state, so one instance is shared by every dialog that uses it.
     */
    object HomeFlowDismissListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
