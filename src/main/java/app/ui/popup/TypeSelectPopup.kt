/*
 * Full-screen popup that shows TypeSelectB items in a three-column grid through a BaseAdapter
 * bound to TypeSelectH holders. The init block builds the whole view from the list passed in.
 * Tapping the close icon or the gray backdrop dismisses the popup.
 */
package app.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import com.fendelix.lib.R
import com.fendelix.lib.bean.TypeSelectB
import com.fendelix.lib.holder.TypeSelectH
import java.util.ArrayList

class TypeSelectPopup(context: Context, list: ArrayList<TypeSelectB>): PopupWindow(context) {

    var adapter: BaseAdapter<TypeSelectB, TypeSelectH>? = null

    init {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            val view = LayoutInflater.from(context).inflate(R.layout.popup_type_select, null)
            contentView = view
            // Focusable, outside-touchable and with a background drawable set, so the back key and
            // taps outside the content can dismiss the popup.
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            view.findViewById<ImageView>(R.id.type_close).setOnClickListener(PopupClickListener(CLOSE, this))
            view.findViewById<View>(R.id.gray_view).setOnClickListener(PopupClickListener(GRAY, this))
            val title = view.findViewById<TextView>(R.id.type_title)
            val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
            // With three columns, seven items fill rows of 3, 3 and 1.
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            if (adapter == null) {
                adapter = BaseAdapter(list, TypeSelectH::class.java)
            }
            recyclerView.adapter = adapter
    }

    /**
     * CLOSE and GRAY both dismiss the popup; only these two indices are handled.
     */
    class PopupClickListener(private val index: Int, private val popup: TypeSelectPopup): View.OnClickListener{
        override fun onClick(v: View?) {
            when(index) {
                CLOSE -> popup.dismiss()
                GRAY -> popup.dismiss()
                else -> throw NullPointerException()
            }
        }

    }
    companion object {
        const val CLOSE = 0
        const val GRAY = 1
    }
}
