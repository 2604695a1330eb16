/*
 * Binds a fetched PersonInfoB to the owner's uif after clearing its pictures and green card. It
 * then hands the same object to the third child fragment of the parent OpenCardMainAgentUIF as
 * that fragment's arguments.
 */
package app.card.flow

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendelix.open.card.OpenCardMainAgentUIF
import com.fendelix.open.card.bean.PersonInfoB
import com.fenmerix.network.model.BaseBean
import java.util.ArrayList

class PersonNumOtherInfoCoroutine(private val owner: CardPersonInfoBind) {

    suspend operator fun invoke(it: BaseBean<PersonInfoB>) {
        owner.uif.loadRemoveAll()
        val b = it.ydBody
        owner.uif.personInfo = b
        // These fields are cleared before bindPersonInfo, so both the bound view and the object
        // passed onward carry empty pictures.
        b.zjPicZ = ""
        b.zjPicF = ""
        b.greenCard = ""
        b.zjPicOther = ArrayList()
        owner.uif.bindPersonInfo(b, true)
        // 传递参数至下一步骤
        val ui = owner.uif.parentFragment as OpenCardMainAgentUIF
        // Index 2 is the third fragment, so the list must hold at least three entries.
        val ui3: Fragment = ui.fragments[2]
        val bundle = Bundle()
        bundle.putSerializable("open_card_person_num_info", b)
        ui3.arguments = bundle
    }
}
