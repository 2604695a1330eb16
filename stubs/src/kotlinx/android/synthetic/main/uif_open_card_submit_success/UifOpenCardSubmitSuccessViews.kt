// Stand-in for the kotlinx.android.synthetic accessors of layout uif_open_card_submit_success (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_open_card_submit_success

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.detail: TextView
    get() = view!!.findViewById(R.id.detail)

val Fragment.tip: TextView
    get() = view!!.findViewById(R.id.tip)
