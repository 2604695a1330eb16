// Stand-in for the kotlinx.android.synthetic accessors of layout uif_open_card_record_pay_type (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_open_card_record_pay_type

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.tip: TextView get() = view!!.findViewById(R.id.tip)
val Fragment.phone_recharge: TextView get() = view!!.findViewById(R.id.phone_recharge)
val Fragment.phone_recharge_alipay: TextView get() = view!!.findViewById(R.id.phone_recharge_alipay)
val Fragment.recharge_card: TextView get() = view!!.findViewById(R.id.recharge_card)
val Fragment.other_people_recharge: TextView get() = view!!.findViewById(R.id.other_people_recharge)
