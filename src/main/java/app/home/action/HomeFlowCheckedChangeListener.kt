package app.home.action

import android.app.AlertDialog
import android.widget.RadioGroup
import com.fendelix.mainuser.HomeFlowSelectUIF
import com.fendelix.mainuser.R

/**
 * RadioGroup 选择业务分流
 * - 检查点击位置对应的业务分流与当前值不同
 * - 弹出 AlertDialog 确认切换
 */
class HomeFlowCheckedChangeListener(
    private val flowSelectUi: HomeFlowSelectUIF
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        // When checkRestored is set, this one event is swallowed and the flag cleared. Only later
        // changes are handled.
        if (flowSelectUi.checkRestored) {
            flowSelectUi.checkRestored = false
            return
        }

        // -1 means the id is not in selectedIndexes. With [a, b, c], id b gives 1.
        var position = -1
        for (i in flowSelectUi.selectedIndexes.indices) {
            if (flowSelectUi.selectedIndexes[i] == id) {
                position = i
                break
            }
        }

        // selectedIndexes and the flow list may differ in length, so position must fit both.
        if (position != -1 && position < flowSelectUi.list.size) {
            val selectId = flowSelectUi.list[position].id
            // Choosing the current flow shows no dialog.
            if (selectId != flowSelectUi.flowName) {
                val selectName = flowSelectUi.list[position].name
                // The dialog is not cancelable, so yes or no must be chosen. The confirm handler
                // gets the radio id and position.
                AlertDialog.Builder(flowSelectUi._mActivity)
                    .setMessage(String.format(flowSelectUi.getString(R.string.home_flow_change_tip), selectName))
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_yes,
                        ChangeConfirmListener(flowSelectUi, selectId, selectName, id, position))
                    .setNegativeButton(R.string.dialog_no,
                        DialogDismissListener(flowSelectUi))
                    .show()
            }
        }
    }
}
