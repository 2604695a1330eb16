/*
 * Configures a request builder for the address page's province list. Each hook field gets its own
 * handler, and every handler receives this object, so each can reach the page and address.
 */
package app.card.flow

import app.net.bean.ListBean
import com.fendelix.open.card.OpenCardAddressInfoUIF
import com.fendelix.open.card.bean.AddressB
import app.network.download.RequestBuilder

class OpenCardAddressInfoInit(
    val page: OpenCardAddressInfoUIF,
    val address: String
) : (RequestBuilder<ListBean<AddressB>>) -> Unit {
    override operator fun invoke(builder: RequestBuilder<ListBean<AddressB>>) {
        builder.onStart = { provinceLoadingCoroutine(this) }
        builder.request = OpenCardProvinceFetchCoroutine()::invoke
        builder.success = OpenCardProvinceHandler(this)::invoke
        builder.onCode101 = AddressProvinceContinuation(this)::invoke
        builder.onCode102 = ProvinceResultShower(this)::invoke
        builder.onCode103 = AddressProvinceCoroutine(this)::invoke
        // Unlike the hooks above, this one is a lambda that passes the received value along with
        // this object on each call.
        builder.onCode104 = { AddressProvinceContinuation2(this, it) }
        builder.onError = { AddressProvinceErrorContinuation(this, it) }

    }
}
