/*
 * Fills a RequestBuilder with request, success and error handlers and the onCode101 to onCode104
 * slots; the 101 to 104 handlers receive this block, and those for 102 to 104 use its activity to
 * show their text in a dialog.
 */
package app.upgrade

import app.network.download.RequestBuilder
import com.fenmerix.network.model.ApiPayload
import com.talvotec.user.MainUIA

class FunctionStatusBlock(val activity: MainUIA):Function1<RequestBuilder<ApiPayload>,Unit>{
    override fun invoke(value:RequestBuilder<ApiPayload>) {
        value.apply {
            request = FunctionStatusFetchBlock()
            success = FunctionStatusResponseBlock()
            onCode101 = FunctionStatusSaveBlock(this@FunctionStatusBlock)
            onCode102 = FunctionStatusUpdate4(this@FunctionStatusBlock)
            onCode103 = FunctionStatusUpdate5(this@FunctionStatusBlock)
            onCode104 = FunctionStatusUpdate6(this@FunctionStatusBlock)
            onError = FunctionStatusError7()
        }
    }
}
