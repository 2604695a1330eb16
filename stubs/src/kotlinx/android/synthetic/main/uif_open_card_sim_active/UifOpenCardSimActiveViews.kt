// Stand-in for the kotlinx.android.synthetic accessors of layout uif_open_card_sim_active (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_open_card_sim_active

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.business_sim_scan: ImageView
    get() = view!!.findViewById(R.id.business_sim_scan)

val Fragment.business_sim_number: TextView
    get() = view!!.findViewById(R.id.business_sim_number)

val Fragment.next: Button
    get() = view!!.findViewById(R.id.next)
