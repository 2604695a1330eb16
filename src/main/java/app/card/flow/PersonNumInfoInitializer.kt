/*
 * Fills a RequestBuilder for a country-list request that serves a person-number screen. Calling
 * invoke sets the start, request, success, code 101–104 and error hooks. Each hook handler gets
 * this initializer, so it can reach screen and personNum.
 */
package app.card.flow

import app.net.bean.ListBean
import app.network.download.RequestBuilder
import com.fendelix.open.card.PersonNumInfoUIF
import com.fendelix.open.card.bean.CountryB

class PersonNumInfoInitializer(
    val screen: PersonNumInfoUIF,
    val personNum: String
) : (RequestBuilder<ListBean<CountryB>>) -> Unit {
    override fun invoke(callbacks: RequestBuilder<ListBean<CountryB>>): Unit = with(callbacks) {
        onStart = PersonNumCountryDoneCallback(this@PersonNumInfoInitializer)
        // A new request object is built on each invoke, and only its invoke reference is stored.
        request = PersonNumCountryRequest()::invoke
        success = PersonNumCountryResult(this@PersonNumInfoInitializer)::invoke
        // Unlike the other hooks, code 101 wraps a top-level function in a lambda that passes this
        // initializer along.
        onCode101 = { personNumCountryMessageCoroutine(it, this@PersonNumInfoInitializer) }
        onCode102 = PersonNumCountryHandler(this@PersonNumInfoInitializer)::invoke
        onCode103 = PersonNumCountryContinuation(this@PersonNumInfoInitializer)::invoke
        onCode104 = CountryResultShower(this@PersonNumInfoInitializer)::invoke
        onError = PersonNumCountryErrorCoroutine(this@PersonNumInfoInitializer)::invoke

    }
}
