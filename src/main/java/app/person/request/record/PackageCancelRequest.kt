/*
 * Sends the cancel call with the fixed act "cancelFlow". It fills optionId from the builder's
 * cycleValue and packageId from its productCode.
 */
package app.person.request.record

import app.network.RetrofitHolder
import app.person.request.api.RecordApi
import org.json.JSONObject
import com.fenmerix.network.model.BaseBean

class PackageCancelRequest(callback: PackageAllowanceCancelBuilder) {

    private val callback: PackageAllowanceCancelBuilder = callback

    suspend operator fun invoke(): BaseBean<JSONObject> {
        return RetrofitHolder.retrofit.create(RecordApi::class.java).cancelPackage("cancelFlow", callback.cycleValue, callback.productCode)
    }

}
