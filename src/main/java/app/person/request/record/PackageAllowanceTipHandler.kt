package app.person.request.record

import com.fendelix.person.record.PackageAllowanceUIF
import app.util.AppUtils

/**
 * 套餐及津贴余量获取时的message回调
 * @param uif PackageAllowanceUIF
 * @param message String
 */
internal fun packageAllowanceTip(uif: PackageAllowanceUIF, message: String) {
    // Same message as a tip rather than a toast.
    AppUtils.showAlert(uif._mActivity, message)
}
