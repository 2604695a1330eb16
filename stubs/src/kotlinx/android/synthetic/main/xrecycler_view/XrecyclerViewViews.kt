// Stand-in for the kotlinx.android.synthetic accessors of layout xrecycler_view (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.xrecycler_view

import androidx.fragment.app.Fragment
import com.fendelix.lib.rv.MyRecyclerView
import com.talvotec.user.R

val Fragment.recycler_view: MyRecyclerView get() = view!!.findViewById(R.id.recycler_view)
