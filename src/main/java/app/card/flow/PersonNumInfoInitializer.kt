package app.card.flow

import app.net.bean.ListBean
import app.network.download.RequestBuilder
import com.fendelix.open.card.PersonNumInfoUIF
import com.fendelix.open.card.bean.CountryB

/**
 * Registers every lifecycle handler on a country-list request. Each handler receives this
 * initializer so it can reach screen and personNum.
 */
class PersonNumInfoInitializer(
    val screen: PersonNumInfoUIF,
    val personNum: String
) : (RequestBuilder<ListBean<CountryB>>) -> Unit {
    override fun invoke(callbacks: RequestBuilder<ListBean<CountryB>>) = with(callbacks) {
        // Handlers are only created and registered here; none of them runs during setup.
        onStart = PersonNumCountryDoneCallback(this@PersonNumInfoInitializer)
        onComplete(PersonNumCountryRequest())
        onSuccess(PersonNumCountryResult(this@PersonNumInfoInitializer))
        onError = PersonNumCountryMessageCoroutine(this@PersonNumInfoInitializer)
        onCancel = PersonNumCountryHandler(this@PersonNumInfoInitializer)
        onFailure = PersonNumCountryContinuation(this@PersonNumInfoInitializer)
        onTimeout = CountryResultShower(this@PersonNumInfoInitializer)
        onFinally = PersonNumCountryErrorCoroutine(this@PersonNumInfoInitializer)
    }
}
