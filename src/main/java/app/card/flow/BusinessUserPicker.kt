package app.card.flow

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.PackageB

/** The agent-shop picker's choice: the shop's text goes to agent_shop and its id to hallId. */
class BusinessUserPicker(private val uif: OpenCardBusinessUserUIF, private val shops: List<PackageB>) :
    OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val shop = shops[options1]
        uif.requireView().findViewById<TextView>(R.id.agent_shop).text = shop.pickerViewText
        uif.hallId = shop.id.orEmpty()
    }
}
