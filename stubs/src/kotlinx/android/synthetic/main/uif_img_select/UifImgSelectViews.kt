// Stand-in for the kotlinx.android.synthetic accessors of layout uif_img_select (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_img_select

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talvotec.user.R

val Fragment.recycler_view: RecyclerView
    get() = view!!.findViewById(R.id.recycler_view)

val Fragment.img_select_ok: TextView
    get() = view!!.findViewById(R.id.img_select_ok)
