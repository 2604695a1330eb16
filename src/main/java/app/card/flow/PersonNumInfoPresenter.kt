package app.card.flow

import app.net.bean.ListBean
import app.network.download.RequestBuilder
import com.fendelix.open.card.PersonNumInfoUIF
import com.fendelix.open.card.bean.ItalyCityBean

/**
 * Request set of the Italian birthplace search of [PersonNumInfoUIF] (act getBirthPlace, key =
 * [number]): each handler gets this block, so it can reach the page and the keyword.
 */
class PersonNumInfoPresenter(val personNumInfoUi: PersonNumInfoUIF, val number: String) :
    (RequestBuilder<ListBean<ItalyCityBean>>) -> Unit {

    /** The page, as the error handler names it. */
    val uif: PersonNumInfoUIF get() = personNumInfoUi

    override fun invoke(builder: RequestBuilder<ListBean<ItalyCityBean>>) {
        builder.onStart = { PersonNumItalyCityContinuation(this) }
        builder.request = ItalyCityRequest(this)::invoke
        builder.success = ItalyCityRequest2(this)::invoke
        builder.onCode101 = ItalyCityErrorHandler(this)::invoke
        builder.onCode102 = PersonNumItalyCityStep(this)::invoke
        builder.onCode103 = ItalyCityHandler(this)::handle
        builder.onCode104 = ItalyCityErrorHandler(this)::invoke
        builder.onError = PersonNumItalyErrorAction(this)::invoke
    }
}
