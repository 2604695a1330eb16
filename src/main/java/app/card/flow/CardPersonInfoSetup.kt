package app.card.flow

import app.network.download.RequestBuilder
import com.fendelix.open.card.OpenCardPersonInfoUIF
import com.fendelix.open.card.bean.PersonInfoB

/**
 * Request set that loads a record's person (act getInfo, recordId = [text]) into the person step
 * [uif]; a failure can be retried (loadMode 1).
 */
class CardPersonInfoSetup(val uif: OpenCardPersonInfoUIF, val text: String) : (RequestBuilder<PersonInfoB>) -> Unit {
    override fun invoke(builder: RequestBuilder<PersonInfoB>) {
        builder.onStart = PersonInfoEditContinuation(this)::invoke
        builder.request = PersonInfoEditCoroutine(this)::invoke
        builder.success = PersonInfoEditCallback(this)
        builder.onCode101 = { PersonInfoEditContinuation2(this, it) }
        builder.onCode102 = PersonInfoEditHandler(this)::invoke
        builder.onCode103 = OpenCardPersonInfoEditCallback(this)::invoke
        builder.onCode104 = OpenCardPersonInfoNoDataCallback(this)::invoke
        builder.onError = PersonInfoEditErrorHandler(this)::handle
    }
}
