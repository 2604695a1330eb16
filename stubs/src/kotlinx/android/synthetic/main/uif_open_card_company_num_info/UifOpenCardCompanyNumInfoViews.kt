// Stand-in for the kotlinx.android.synthetic accessors of layout uif_open_card_company_num_info (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_open_card_company_num_info

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.name: EditText
    get() = view!!.findViewById(R.id.name)

val Fragment.first_name: EditText
    get() = view!!.findViewById(R.id.first_name)

val Fragment.sex_group: RadioGroup
    get() = view!!.findViewById(R.id.sex_group)

val Fragment.birthplace: TextView
    get() = view!!.findViewById(R.id.birthplace)

val Fragment.search_birthplace: View
    get() = view!!.findViewById(R.id.search_birthplace)

val Fragment.birthday: TextView
    get() = view!!.findViewById(R.id.birthday)

val Fragment.vat_number: EditText
    get() = view!!.findViewById(R.id.vat_number)
