/*
 * Handles the business-list response. It looks for entries whose servicesName equals a fixed
 * label, stores their id and status on the home child UI and redraws the phone tip toggle. It then
 * binds the toggle's click handler. A click fills and shows a tip dialog. When the service is on,
 * confirming sends a request built by HomeChildInitializer. When it is off, confirming opens a
 * non-cancelable alert, and the alert's OK button goes to HomeChildCloseDialogListener.
 */
package app.home.action

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.dialog.TipDialog
import app.net.bean.ListBean
import app.network.httpRequest
import app.util.LogWriter
import com.fendelix.common.bean.FixedBusinessB
import com.fendelix.mainuser.R
import com.fenmerix.network.model.BaseBean

class IncomingCallStatusSuspend(private val parent: HomeChildSetup) {
    suspend operator fun invoke(response: BaseBean<ListBean<FixedBusinessB>>) {
            parent.homeChildUi.loadRemoveAll()
            // list!! throws a NullPointerException when the body has no list. An empty list leaves
            // the state and the toggle untouched.
            response.ydBody.list!!.forEach {
                // If several entries match, the last one's id and status remain, and its listener
                // replaces the earlier ones.
                if ("来电提醒" == it.servicesName) {
                    parent.homeChildUi.serviceId = it.servicesId
                    parent.homeChildUi.serviceStatus = it.status
                    parent.homeChildUi.updatePhoneTipToggle(parent.homeChildUi.serviceStatus)
                    val view =
                        parent.homeChildUi.view?.findViewById<ImageView>(R.id.phone_tip_toggle)
                    // If the fragment has no view at this point, no click handler is bound.
                    view?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v1: View) {
                            // A status of true picks the cancel text, and false picks the open
                            // text.
                            val messageStr = if (parent.homeChildUi.serviceStatus) {
                                parent.homeChildUi.getString(R.string.cancel_call_tip)
                            } else {
                                parent.homeChildUi.getString(R.string.open_call_tip)
                            }
                            parent.homeChildUi.getViewModel().configure(content = messageStr)
                            // The listener is replaced on every click, so the ViewModel only ever
                            // holds the latest one.
                            parent.homeChildUi.getViewModel().listener = object : TipDialog.Listener {
                                override fun onConfirm(v: View) {
                                    LogWriter.logFunctionOpen(
                                        parent.homeChildUi._mActivity,
                                        "营业大厅-点击-来电提醒-温馨提示弹窗的确定按钮"
                                    )
                                    // serviceStatus is read when the user confirms, not when the
                                    // handler was bound.
                                    if (parent.homeChildUi.serviceStatus) {
                                        // If isRapidClick returns true, no request is sent.
                                        if (!parent.homeChildUi.isRapidClick()) {
                                            // The negated status is passed. In this branch the
                                            // status is true, so HomeChildInitializer always
                                            // receives false.
                                            parent.homeChildUi.lifecycleScope.httpRequest(
                                                HomeChildInitializer(
                                                    parent.homeChildUi,
                                                    !parent.homeChildUi.serviceStatus
                                                )
                                            )
                                        }
                                    } else {
                                        // Turning the service on needs a second confirmation. Only
                                        // the positive button continues; the negative button goes
                                        // to DismissDialogListener.
                                        AlertDialog.Builder(parent.homeChildUi._mActivity)
                                            .setCancelable(false)
                                            .setMessage("您正在开启【来电提醒】增值业务，0,99€/月，续费时间为每月套餐数据更新时间。请确认是否开启？")
                                            .setPositiveButton(
                                                R.string.dialog_ok,
                                                HomeChildCloseDialogListener(parent.homeChildUi)
                                            )
                                            .setNegativeButton(R.string.dialog_cancel, DismissDialogListener)
                                            .show()
                                    }
                                }

                                override fun onCancel(v: View) {
                                }
                            }
                            // The tip is shown only after its content and listener are set, so the
                            // dialog uses both.
                            parent.homeChildUi.getViewModel().showTip(parent.homeChildUi.childFragmentManager)
                        }
                    })
                }
            }
    }
}
