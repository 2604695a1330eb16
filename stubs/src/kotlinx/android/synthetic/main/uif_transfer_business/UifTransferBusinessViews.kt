// Stand-in for the kotlinx.android.synthetic accessors of layout uif_transfer_business (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_transfer_business

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

/**
 * With no fragment view this stub throws where the plugin returns null, and it keeps no cache.
 */
val Fragment.operator: TextView
    get() = view!!.findViewById(R.id.operator)

val Fragment.ccid: EditText
    get() = view!!.findViewById(R.id.ccid)

val Fragment.phone: EditText
    get() = view!!.findViewById(R.id.phone)

val Fragment.sim_img: ImageView
    get() = view!!.findViewById(R.id.sim_img)

val Fragment.iccid_get: View
    get() = view!!.findViewById(R.id.iccid_get)

val Fragment.include_service_code: View
    get() = view!!.findViewById(R.id.include_service_code)

val Fragment.has_sim_card: ImageView
    get() = view!!.findViewById(R.id.has_sim_card)

val Fragment.check_agent_card: CheckBox
    get() = view!!.findViewById(R.id.check_agent_card)

val Fragment.service_code: EditText
    get() = view!!.findViewById(R.id.service_code)
