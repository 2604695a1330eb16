/*
 * Shows each drawable in HomeIntroduceUIF.introPictures as one ImageView item: onCreateViewHolder
 * inflates item_introduce as a bare ImageView, and onBindViewHolder sets the picture at the bound
 * position.
 */
package app.mainuser.introduce

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.mainuser.HomeIntroduceUIF
import com.fendelix.mainuser.R

class IntroduceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = HomeIntroduceUIF.introPictures.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ImageHolder.
        with(holder as ImageHolder) {
            image.setImageResource(HomeIntroduceUIF.introPictures[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The layout root must be an ImageView, or this cast fails.
        val linearLayout = layoutInflater.inflate(R.layout.item_introduce, parent, false) as ImageView
        return ImageHolder(linearLayout)
    }

    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
