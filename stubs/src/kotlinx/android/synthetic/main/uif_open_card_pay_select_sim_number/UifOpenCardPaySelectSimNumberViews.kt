// Stand-in for the kotlinx.android.synthetic accessors of layout uif_open_card_pay_select_sim_number (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_open_card_pay_select_sim_number

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.sim_number: TextView get() = view!!.findViewById(R.id.sim_number)
val Fragment.price: TextView get() = view!!.findViewById(R.id.price)
val Fragment.pay: Button get() = view!!.findViewById(R.id.pay)
