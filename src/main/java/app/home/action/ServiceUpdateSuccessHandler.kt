/*
 * Applies a successful service-status update. It clears loading views, copies the requested
 * host.open value into the UI's serviceStatus and shows the success toast. It then refreshes the
 * phone tip toggle from that status and writes a function-open log line containing the new value.
 */
package app.home.action

import com.fenmerix.network.model.ApiPayload
import app.util.LogWriter
import com.fendelix.mainuser.HomeChildUiF
import com.fendelix.mainuser.R
import com.fenmerix.network.model.BaseBean
import app.util.AppUtils

class ServiceUpdateSuccessHandler(private val host: HomeChildInitializer) {

    fun handle(response: BaseBean<ApiPayload>) {
        host.ui.loadRemoveAll()
        // Stored first, because the toggle update and the log line both read serviceStatus.
        host.ui.serviceStatus = host.open
        AppUtils.showToast(R.string.success)
        host.ui.updatePhoneTipToggle(host.ui.serviceStatus)
        LogWriter.logFunctionOpen(host.ui._mActivity, "营业大厅-来电提醒请求操作成功当前${host.ui.serviceStatus}")
    }
}
