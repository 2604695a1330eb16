// Stand-in for the kotlinx.android.synthetic accessors of layout uif_change_card_business_agent (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_change_card_business_agent

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.no_sim_card: ImageView
    get() = view!!.findViewById(R.id.no_sim_card)

val Fragment.business_sim_number: TextView
    get() = view!!.findViewById(R.id.business_sim_number)

val Fragment.business_sim_scan: ImageView
    get() = view!!.findViewById(R.id.business_sim_scan)

val Fragment.include_service_code: View
    get() = view!!.findViewById(R.id.include_service_code)

val Fragment.phone: EditText
    get() = view!!.findViewById(R.id.phone)

val Fragment.cause_text: TextView
    get() = view!!.findViewById(R.id.cause_text)

val Fragment.service_code: EditText
    get() = view!!.findViewById(R.id.service_code)
