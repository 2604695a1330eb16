// Stand-in for the kotlinx.android.synthetic accessors of layout uif_convenience_services (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_convenience_services

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talvotec.user.R

val Fragment.recycler_view: RecyclerView get() = view!!.findViewById(R.id.recycler_view)
