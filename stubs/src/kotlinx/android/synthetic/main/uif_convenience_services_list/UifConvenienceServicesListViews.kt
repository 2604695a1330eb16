// Stand-in for the kotlinx.android.synthetic accessors of layout uif_convenience_services_list (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_convenience_services_list

import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.filter_type: Spinner get() = view!!.findViewById(R.id.filter_type)
val Fragment.filter_status: Spinner get() = view!!.findViewById(R.id.filter_status)
