// Stand-in for the kotlinx.android.synthetic accessors of layout uif_change_info_business0 (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_change_info_business0

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

/**
 * Throws while the fragment has no view, where the plugin returns null; nor does it cache lookups.
 */
val Fragment.ccid: EditText
    get() = view!!.findViewById(R.id.ccid)

val Fragment.phone: EditText
    get() = view!!.findViewById(R.id.phone)

val Fragment.sim_img: ImageView
    get() = view!!.findViewById(R.id.sim_img)

val Fragment.iccid_get: View
    get() = view!!.findViewById(R.id.iccid_get)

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
