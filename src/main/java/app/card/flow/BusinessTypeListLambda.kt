/*
 * Requests a list of PackageB items through OpenCardApi.getPackages with the fixed key
 * getBusinessTypeList, building the API proxy from the shared Retrofit on every call.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.open.card.bean.PackageB
import com.fenmerix.network.model.BaseBean

class BusinessTypeListLambda {
    suspend operator fun invoke(): BaseBean<ListBean<PackageB>> {
        val openCardApi: OpenCardApi =
            RetrofitHolder.retrofit.create<OpenCardApi>(OpenCardApi::class.java)
        return openCardApi.getPackages("getBusinessTypeList")
    }
}
