/*
 * Suspending call that fetches the allowance list through RecordApi and returns the wrapped
 * response unchanged.
 */
package app.person.request.record

import app.net.bean.ListBean
import app.network.RetrofitHolder
import app.person.request.api.RecordApi
import com.fendelix.person.bean.PackageAllowanceB
import com.fenmerix.network.model.BaseBean

/**
 * 套餐及津贴余量请求
 * @return BaseBean<ListBean<PackageAllowanceB>>
 */
internal suspend fun packageAllowanceRemainFetch(): BaseBean<ListBean<PackageAllowanceB>> {
    // Errors thrown by this call are not caught here and reach the caller.
    return RetrofitHolder.retrofit.create(RecordApi::class.java).getPackageAllowance("packageRemain")
}
