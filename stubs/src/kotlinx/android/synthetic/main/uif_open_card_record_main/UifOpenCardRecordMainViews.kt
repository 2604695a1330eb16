// Stand-in for the kotlinx.android.synthetic accessors of layout uif_open_card_record_main (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_open_card_record_main

import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.filter_type: Spinner get() = view!!.findViewById(R.id.filter_type)
val Fragment.start_date: TextView get() = view!!.findViewById(R.id.start_date)
val Fragment.end_date: TextView get() = view!!.findViewById(R.id.end_date)
