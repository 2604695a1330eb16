package app.person.request.record

import com.fendelix.person.record.PackageAllowanceUIF

/**
 * 套餐及津贴余量获取时无数据回调
 * @param uif PackageAllowanceUIF
 * @param message String
 */
internal fun packageAllowanceNoData(uif: PackageAllowanceUIF, message: String) {
    // Passes the returned message through to the no-data view.
    uif.loadNoData(0, message)
}
