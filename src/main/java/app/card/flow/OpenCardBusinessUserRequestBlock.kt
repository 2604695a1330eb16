/*
 * Configures the package-list request for the business-user screen. Its list block loads business
 * info, and success moves on to transactionToolbox. The finally, start, cancel, complete and
 * timeout callbacks each clear loading, so this request never adds an indicator of its own.
 */
package app.card.flow

import app.net.bean.ListBean
import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.bean.PackageB
import app.network.download.RequestBuilder

internal inline fun OpenCardBusinessUserUIF.configureOpenCardBusinessUserRequest(
    openCardApiRequest: RequestBuilder<ListBean<PackageB>>
) {
    openCardApiRequest.run {
        list = {
            this@configureOpenCardBusinessUserRequest.businessInfo()
        }
        // The error block is empty, so an error adds no handling of its own here.
        onError {
        }
        onSuccess {
            this@configureOpenCardBusinessUserRequest.transactionToolbox()
        }

        onFinally = {
            this@configureOpenCardBusinessUserRequest.loadRemoveAll()
        }
        // Start clears loading rather than showing it.
        onStart = {
            this@configureOpenCardBusinessUserRequest.loadRemoveAll()
        }
        onCancel = {
            this@configureOpenCardBusinessUserRequest.loadRemoveAll()
        }
        onComplete = {
            this@configureOpenCardBusinessUserRequest.loadRemoveAll()
        }
        onTimeout = {
            this@configureOpenCardBusinessUserRequest.loadRemoveAll()
        }
    }
}
