package app.card.flow

import app.net.bean.ListBean
import com.fendelix.open.card.OpenCardAddressInfoUIF
import com.fendelix.open.card.bean.AddressB
import app.network.download.RequestBuilder

/**
 * The page and address are public so the handlers below can read them.
 */
internal class OpenCardAddressInfoInit(
    val page: OpenCardAddressInfoUIF,
    val address: String
) {
    /**
     * Wires the province request and its lifecycle handlers onto the builder.
     */
    operator fun invoke(builder: RequestBuilder<ListBean<AddressB>>) {
        // Every handler is given this object, so each one sees the same page and address.
        builder.onStart = ProvinceLoadingCoroutine(this)
        builder.request(OpenCardProvinceFetchCoroutine())
        builder.onResponse(OpenCardProvinceHandler(this))
        builder.onSuccess = AddressProvinceContinuation(this)
        builder.onFail = ProvinceResultShower(this)
        builder.onNoData = AddressProvinceCoroutine(this)
        builder.onError = AddressProvinceContinuation2(this)
        builder.onComplete = AddressProvinceErrorContinuation(this)
    }
}
