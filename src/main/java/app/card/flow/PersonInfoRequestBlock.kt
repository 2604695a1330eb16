/*
 * Serves as the setup lambda of a country list request: invoking it with a builder fills each
 * callback slot with a handler bound to this block.
 */
package app.card.flow

import app.net.bean.ListBean
import app.network.download.RequestBuilder
import com.fendelix.open.card.OpenCardPersonInfoUIF
import com.fendelix.open.card.bean.CountryB

/**
 * Configures the country request of [fragment]: registers its eight callbacks on the builder.
 */
class PersonInfoRequestBlock(
    val fragment: OpenCardPersonInfoUIF,
) : (RequestBuilder<ListBean<CountryB>>) -> Unit {
    /** The page, under the names the handlers use. */
    val screen: OpenCardPersonInfoUIF get() = fragment
    /**
     * Both getters, like screen, return fragment, so handlers act on one page whichever name they
     * use.
     */
    val page: OpenCardPersonInfoUIF get() = fragment
    val owner: OpenCardPersonInfoUIF get() = fragment

    override fun invoke(builder: RequestBuilder<ListBean<CountryB>>) {
        builder.onStart = { runOpenCardCountryLoading(this) }
        builder.request = CountryRequestLambda()::invoke
        builder.success = CountryLoadContinuation(this)::invoke
        builder.onCode101 = CountryMessageContinuation(this)::invoke
        builder.onCode102 = PersonCountryToastCallback(this)
        builder.onCode103 = PersonInfoCountryHandler(this)::invoke
        // This slot alone calls a top-level function, passing the builder's argument and this
        // block.
        builder.onCode104 = { personCountryMessageCoroutine(it, this) }
        builder.onError = CountryErrorHandler(this)::invoke

    }
}
