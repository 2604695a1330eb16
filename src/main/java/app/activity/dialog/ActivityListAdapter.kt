/*
 * Shows one banner per page with its image, title and a position counter; clicking a page
 * dismisses the dialog and opens that banner's web page.
 */
package app.activity.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.fendelix.common.R
import com.fendelix.common.bean.HomeActivityListBean
import me.yokeyword.fragmentation.SupportFragment

/** Pages through the activity banners, one banner per page. */
class ActivityListAdapter(
    private val fragment: SupportFragment,
    private val items: List<HomeActivityListBean>,
) : RecyclerView.Adapter<ActivityListAdapter.ActivityViewHolder>() {

    class ActivityViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself; parent is
         * still passed so layout params come from it.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_activity_list, parent, false)
        return ActivityViewHolder(view)
    }

    /**
     * Views are looked up by id on every bind, since the holder caches none.
     */
    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val bean = items[position]
        // The counter is 1-based from adapterPosition: with three items, the second page shows
        // 2/3.
        val itemCount = items.size
        ImageLoader.loadUrl(
            holder.itemView.context,
            bean.img,
            holder.itemView.findViewById<ImageView>(R.id.item_img)
        )
        //设置title
        holder.itemView.findViewById<TextView>(R.id.item_text).text = bean.title

        //当前位置
        holder.itemView.findViewById<TextView>(R.id.item_page_number).text =
            "${holder.adapterPosition + 1}/$itemCount"

        //点击activity图片，跳转到指定页面
        holder.itemView.setOnClickListener(ActivityItemClick(fragment, bean))
    }

    /**
     * An empty list yields no pages.
     */
    override fun getItemCount() = items.size
}
