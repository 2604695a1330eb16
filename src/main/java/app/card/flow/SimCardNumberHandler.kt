/*
 * Handles the SIM-number check reply. Status "0" opens a SimLogoutDialog that lists the cards, and
 * confirming it posts a postDelSimCard request. Any other status goes straight to
 * startOpenCardFlow.
 */
package app.card.flow

import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.card.dialog.SimLogoutDialog
import app.network.Gson
import app.network.httpRequest
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.OpenCardSimNumberBean
import com.fenmerix.network.model.BaseBean

class SimCardNumberHandler(private val parent: PersonNumInfoConfigLambda) {

    fun handle(responseValue: BaseBean<OpenCardSimNumberBean>) = parent.uif.run {
        //关闭弹窗
        loadRemoveAll()

        // ydBody is asserted non-null, so a reply without a body throws here and
        // enableRightButtons is never reached.
        responseValue.ydBody!!.run {
            if (status == "0") {
                val ft = SimLogoutDialog()
                val bundle = Bundle()
                // list must be Serializable to go into the dialog's arguments under the key
                // "bean".
                bundle.putSerializable("bean", list)
                ft.arguments = bundle
                // On confirm, builds the delete form. It holds the selected cards as JSON, the
                // name and first-name fields joined by a space, and parent.number as cf, and it is
                // sent in the fragment's lifecycleScope.
                ft.okCallback = {
                    // 按选中的下标取出要注销的卡
                    val selected = ArrayList<Any?>()
                    for (i in it) {
                        // it holds the chosen indices into list. For example, [0, 2] collects the
                        // first and third cards.
                        selected.add(list[i])
                    }
                    val delList = Gson.toJson(selected)
                    val map = HashMap<String, String>()
                    map["act"] = "postDelSimCard"
                    map["delList"] = delList
                    val nameText = requireView().findViewById<EditText>(R.id.name)
                    val firstNameText = requireView().findViewById<EditText>(R.id.first_name)
                    map["name"] = nameText.text.toString() + " " + firstNameText.text
                    map["cf"] = parent.number
                    lifecycleScope.httpRequest(PersonNumRequestBuilder(parent.uif, map))

                }
                ft.cancelCallback = {}
                // Any exception from show is swallowed, so the dialog may not appear while the
                // code below still runs.
                try {
                    ft.show(childFragmentManager, "simCard")
                } catch (_: Exception) {
                }
            } else {
                startOpenCardFlow()
            }
        }
        // Runs right after the dialog is shown or the flow starts, before the user answers the
        // dialog.
        enableRightButtons()
    }
}
