// Stand-in for the kotlinx.android.synthetic accessors of layout uif_person_main (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_person_main

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fendelix.person.view.RemainView
import com.talvotec.user.R

val Fragment.swipe_refresh: SwipeRefreshLayout get() = view!!.findViewById(R.id.swipe_refresh)
val Fragment.flow_view: RemainView get() = view!!.findViewById(R.id.flow_view)
val Fragment.call_view: RemainView get() = view!!.findViewById(R.id.call_view)
val Fragment.money: TextView get() = view!!.findViewById(R.id.money)
val Fragment.score: TextView get() = view!!.findViewById(R.id.score)
val Fragment.package_name: TextView get() = view!!.findViewById(R.id.package_name)
val Fragment.recycler_view: RecyclerView get() = view!!.findViewById(R.id.recycler_view)
