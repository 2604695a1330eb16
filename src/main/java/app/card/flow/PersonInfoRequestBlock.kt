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

    /**
     * Every callback receives this block, not the fragment, as its owner; the request lambda gets
     * no owner.
     */
    override fun invoke(builder: RequestBuilder<ListBean<CountryB>>) {
        builder.onStart = OpenCardCountryLoadingContinuation(this)
        builder.onRequest(CountryRequestLambda())
        builder.onLoad(CountryLoadContinuation(this))
        builder.onMessage = CountryMessageContinuation(this)
        builder.onToast = PersonCountryToastCallback(this)
        builder.onHandler = PersonInfoCountryHandler(this)
        builder.onMessageCoroutine = PersonCountryMessageCoroutine(this)
        builder.onCountryError = CountryErrorHandler(this)
    }
}
