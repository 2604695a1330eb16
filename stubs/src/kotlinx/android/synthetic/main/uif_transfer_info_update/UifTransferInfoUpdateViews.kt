// Stand-in for the kotlinx.android.synthetic accessors of layout uif_transfer_info_update (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_transfer_info_update

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.iccid_get: View
    get() = view!!.findViewById(R.id.iccid_get)

val Fragment.ccid: EditText
    get() = view!!.findViewById(R.id.ccid)

val Fragment.phone: EditText
    get() = view!!.findViewById(R.id.phone)

val Fragment.operator: TextView
    get() = view!!.findViewById(R.id.operator)

val Fragment.sim_img: ImageView
    get() = view!!.findViewById(R.id.sim_img)

val Fragment.next: Button
    get() = view!!.findViewById(R.id.next)
