// Stand-in for the kotlinx.android.synthetic accessors of layout xrecycler_view (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.xrecycler_view

import androidx.fragment.app.Fragment
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.talvotec.user.R

val Fragment.recycler_view: XRecyclerView get() = view!!.findViewById(R.id.recycler_view)
