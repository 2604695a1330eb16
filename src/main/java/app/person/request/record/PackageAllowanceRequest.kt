package app.person.request.record

import app.network.download.RequestBuilder
import app.net.bean.ListBean
import com.fendelix.person.bean.PackageAllowanceB
import com.fendelix.person.record.PackageAllowanceUIF

class PackageAllowanceRequest(uif: PackageAllowanceUIF) {
    val uif = uif
    /**
     * Wires one fetch and all its outcome handlers onto the builder. Each handler holds this
     * request so it can reach the screen through uif.
     */
    operator fun invoke(builder: RequestBuilder<ListBean<PackageAllowanceB>>) {
        builder.run {
            request(PackageAllowanceRemainFetch())
            onSuccess(PackageAllowanceSuccess(this@PackageAllowanceRequest))
            onToast = PackageAllowanceToastHandler(this@PackageAllowanceRequest)
            onTip = PackageAllowanceTipHandler(this@PackageAllowanceRequest)
            onNoData = PackageAllowanceNoDataHandler(this@PackageAllowanceRequest)
            onError = PackageAllowanceErrorHandler(this@PackageAllowanceRequest)
        }
    }
}
