/*
 * Clears the loading views and shows the received string as a toast; the address builder registers
 * it for code 104.
 */
package app.opencard.pay

import app.util.AppUtils

internal class RecordAddressSuccessHandler(private val owner: RecordAddressRequestBuilder) : SuccessContinuation<String> {
    override suspend fun invoke(s: String) {
        owner.fragment.loadRemoveAll()
        AppUtils.showToast(s)
    }
}
