/*
 * Wires a RequestBuilder for the package allowance list. It sets the fetch function, then the
 * success, code 101, code 102, code 103 and error callbacks, and binds each one to the same
 * screen.
 */
package app.person.request.record

import app.network.download.RequestBuilder
import app.net.bean.ListBean
import com.fendelix.person.bean.PackageAllowanceB
import com.fendelix.person.record.PackageAllowanceUIF

class PackageAllowanceRequest(uif: PackageAllowanceUIF) {
    val uif = uif
    operator fun invoke(builder: RequestBuilder<ListBean<PackageAllowanceB>>) {
        builder.run {
            request = ::packageAllowanceRemainFetch
            success = { packageAllowanceSuccess(uif, it) }
            onCode101 = { packageAllowanceToast(uif, it) }
            onCode102 = { packageAllowanceTip(uif, it) }
            onCode103 = { packageAllowanceNoData(uif, it) }
            // The error handler gets this request object and reaches the screen through its public
            // uif property.
            onError = PackageAllowanceErrorHandler(this@PackageAllowanceRequest)::invoke
        }
    }
}
