/*
 * On a successful reply, clears all loading views and restores the previously saved form data. It
 * never reads the response itself.
 */
package app.card.flow

import com.fendelix.open.card.OpenCardPersonInfoUIF
import com.fendelix.open.card.bean.PersonInfoB
import com.fenmerix.network.model.BaseBean

class PersonInfoOtherInfoHandler(private val owner: CardPersonInfoBind) {

    fun handle(response: BaseBean<PersonInfoB>) {
        owner.uif.loadRemoveAll()
        owner.uif.restoreSavedData()
    }
}
