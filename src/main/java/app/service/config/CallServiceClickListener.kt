/*
 * Bottom dialog callback for contacting service. When the view is bound, it sets the first two
 * button labels and passes null for the third. On a click it dismisses the dialog and dials a
 * number chosen by the button index.
 */
package app.service.config

import android.view.View
import app.dialog.BottomDialog
import app.util.callPhone
import com.fendelix.common.service.CallServiceUiF
import com.fendelix.lib.R

class CallServiceClickListener(private val service: CallServiceUiF) :
    BottomDialog.Callback {
    // 按钮点击事件
    override fun onItemClick(dialog: View, view: Int) {
        // The dialog is dismissed before any number is dialed.
        service.model.dismiss()
        // 拨打电话
        if (view != 0) {
            callPhone("555000000001", service._mActivity, service._mActivity)
        } else {
            callPhone("555001", service._mActivity, service._mActivity)
        }
    }

    // 设置按钮文字
    override fun onViewBound(dialog: View) {
        val callDialog = service.model
        callDialog.setButtonTexts(
            callDialog.getString(R.string.app_user),
            callDialog.getString(R.string.other_user),
            null
        )
    }
}
