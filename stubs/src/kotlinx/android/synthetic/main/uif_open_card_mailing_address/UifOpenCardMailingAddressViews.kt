// Stand-in for the kotlinx.android.synthetic accessors of layout uif_open_card_mailing_address (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_open_card_mailing_address

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.address_name: TextView get() = view!!.findViewById(R.id.address_name)
val Fragment.address_phone: TextView get() = view!!.findViewById(R.id.address_phone)
val Fragment.address_province: TextView get() = view!!.findViewById(R.id.address_province)
val Fragment.address_city: TextView get() = view!!.findViewById(R.id.address_city)
val Fragment.address_zip_code: TextView get() = view!!.findViewById(R.id.address_zip_code)
val Fragment.address_street: TextView get() = view!!.findViewById(R.id.address_street)
val Fragment.address_num: TextView get() = view!!.findViewById(R.id.address_num)
val Fragment.address_img: ImageView get() = view!!.findViewById(R.id.address_img)
