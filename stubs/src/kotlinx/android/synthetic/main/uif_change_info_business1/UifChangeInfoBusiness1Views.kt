// Stand-in for the kotlinx.android.synthetic accessors of layout uif_change_info_business1 (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_change_info_business1

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.talvotec.user.R

/**
 * These getters throw when the fragment has no view, unlike the plugin's null, and search anew
 * each call.
 */
val Fragment.phone: EditText
    get() = view!!.findViewById(R.id.phone)

val Fragment.call_out_phone1: EditText
    get() = view!!.findViewById(R.id.call_out_phone1)

val Fragment.call_out_phone2: EditText
    get() = view!!.findViewById(R.id.call_out_phone2)

val Fragment.call_out_phone3: EditText
    get() = view!!.findViewById(R.id.call_out_phone3)

val Fragment.agreement: CheckBox
    get() = view!!.findViewById(R.id.agreement)

val Fragment.change_post_info1: View
    get() = view!!.findViewById(R.id.change_post_info1)

val Fragment.change_post_info2: View
    get() = view!!.findViewById(R.id.change_post_info2)

val Fragment.include_service_code: View
    get() = view!!.findViewById(R.id.include_service_code)

val Fragment.service_code: EditText
    get() = view!!.findViewById(R.id.service_code)
