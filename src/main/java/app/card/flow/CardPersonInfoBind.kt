package app.card.flow

import app.network.download.RequestBuilder
import com.fendelix.open.card.OpenCardPersonInfoUIF
import com.fendelix.open.card.bean.PersonInfoB

/**
 * Request set that looks the applicant up by tax code (act getInfoByAdd, cf = [text]) and fills
 * the person step [uif] with what the server knows; when it knows nothing, the saved draft is
 * offered instead.
 */
class CardPersonInfoBind(val uif: OpenCardPersonInfoUIF, val text: String) : (RequestBuilder<PersonInfoB>) -> Unit {
    /** The page, as the alert handler names it. */
    val page: OpenCardPersonInfoUIF get() = uif

    override fun invoke(builder: RequestBuilder<PersonInfoB>) {
        builder.onStart = PersonInfoOtherContinuation(this)::invoke
        builder.request = PersonInfoFetch(this)::invoke
        builder.success = PersonNumOtherInfoCoroutine(this)::invoke
        builder.onCode101 = PersonNumOtherInfoCallback(this)
        builder.onCode102 = OpenCardPersonInfoRefreshAction(this)::invoke
        builder.onCode103 = OpenCardPersonInfoReloadAction(this)::invoke
        builder.onCode104 = { PersonNumOtherInfoContinuation(this, it) }
        builder.onError = PersonNumOtherInfoErrorHandler(this)::invoke
        builder.onUnknownCode = PersonInfoOtherInfoHandler(this)::handle
    }
}
