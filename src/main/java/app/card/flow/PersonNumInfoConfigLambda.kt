package app.card.flow

import app.network.download.RequestBuilder
import app.util.AppUtils
import com.fendelix.open.card.PersonNumInfoUIF
import com.fendelix.open.card.bean.OpenCardSimNumberBean

/**
 * Request set of the SIM check of [PersonNumInfoUIF] (act checkCanApply, cf = [number]): the SIMs
 * already on this tax code are offered for deletion, otherwise the chosen wizard starts. Every end
 * gives the page's right buttons back.
 */
class PersonNumInfoConfigLambda(val uif: PersonNumInfoUIF, val number: String) :
    (RequestBuilder<OpenCardSimNumberBean>) -> Unit {

    override fun invoke(builder: RequestBuilder<OpenCardSimNumberBean>) {
        builder.onStart = PersonNumSimCardLoadingOff(this)::invoke
        builder.request = SimCardNumberCheck(this)::invoke
        builder.success = SimCardNumberHandler(this)::handle
        builder.onCode101 = PersonNumSimCardStep(this)::invoke
        builder.onCode102 = PersonNumSimNumberAction(this)::invoke
        builder.onCode103 = SimCardResultHandler(this)::handle
        builder.onCode104 = PersonNumSimNumberAction(this)::invoke
        builder.onError = {
            uif.loadRemoveAll()
            AppUtils.showToast(it.message)
            uif.enableRightButtons()
        }
    }
}
