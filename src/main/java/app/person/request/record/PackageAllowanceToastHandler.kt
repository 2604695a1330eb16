package app.person.request.record

import com.fendelix.person.record.PackageAllowanceUIF
import app.util.AppUtils

/**
 * 套餐及津贴余量获取时的toast回调
 * @param uif PackageAllowanceUIF
 * @param message String
 */
internal fun packageAllowanceToast(uif: PackageAllowanceUIF, message: String) {
    // Uses the fragment's activity field as the toast's context.
    AppUtils.showToast(uif._mActivity, message)
}
