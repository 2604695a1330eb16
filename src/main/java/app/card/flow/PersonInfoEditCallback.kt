/*
 * Success callback for a person-info response: it calls loadRemoveAll on the owner's uif, then
 * binds the response body into that UI.
 */
package app.card.flow

import com.fendelix.open.card.bean.PersonInfoB
import com.fenmerix.network.model.BaseBean

class PersonInfoEditCallback(private val owner: CardPersonInfoSetup) : suspend (BaseBean<PersonInfoB>) -> Unit {
    override suspend fun invoke(res: BaseBean<PersonInfoB>) {
        owner.uif.loadRemoveAll()
        owner.uif.bindPersonInfo(res.ydBody, false)
    }
}
