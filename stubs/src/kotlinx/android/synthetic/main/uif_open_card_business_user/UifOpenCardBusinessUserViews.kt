// Stand-in for the kotlinx.android.synthetic accessors of layout uif_open_card_business_user (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_open_card_business_user

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

/**
 * The plugin caches found views and yields null without a fragment view; this stub searches every
 * call and throws instead.
 */
val Fragment.has_sim_card: ImageView
    get() = view!!.findViewById(R.id.has_sim_card)

val Fragment.include_service_code: View
    get() = view!!.findViewById(R.id.include_service_code)

val Fragment.check_agent_card: CheckBox
    get() = view!!.findViewById(R.id.check_agent_card)

val Fragment.agent_shop: TextView
    get() = view!!.findViewById(R.id.agent_shop)

val Fragment.agent_group: View
    get() = view!!.findViewById(R.id.agent_group)

val Fragment.agreement: CheckBox
    get() = view!!.findViewById(R.id.agreement)

val Fragment.agreement_text: TextView
    get() = view!!.findViewById(R.id.agreement_text)

val Fragment.business_package: TextView
    get() = view!!.findViewById(R.id.business_package)

val Fragment.china_voice: CheckBox
    get() = view!!.findViewById(R.id.china_voice)

val Fragment.service_code: EditText
    get() = view!!.findViewById(R.id.service_code)

val Fragment.next: Button
    get() = view!!.findViewById(R.id.next)
