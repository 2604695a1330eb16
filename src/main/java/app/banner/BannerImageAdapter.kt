/*
 * Supplies banner pages as full-size, center-cropped ImageViews and binds each item's adImg into
 * them through ImageLoader. Binding uses options code 2, so the banner placeholder shows while
 * loading and on error.
 */
package app.banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.fendelix.lib.banner.bean.BannerB
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter

    (list: List<BannerB>) : BannerAdapter<BannerB, BannerImageAdapter.ImageHolder>(list) {


    override fun onBindView(holder: ImageHolder?, data: BannerB?, position: Int, size: Int) {
        if (holder != null) {
            ImageLoader.loadUrlWithOptions(holder.itemView.context, data?.adImg, holder.imageView, ImageLoader.buildOptions(2))
        }
    }


    // The view type is not used, so every page gets the same kind of holder.
    override fun onCreateHolder(parent: ViewGroup?, position: Int): ImageHolder {
        // The parent is assumed non-null, and the !! throws otherwise.
        val imageView = ImageView(parent!!.context)
        // MATCH_PARENT on both axes makes the image fill the whole banner page.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    class ImageHolder(imageView: ImageView) : RecyclerView.ViewHolder(imageView) {

        val imageView: ImageView = imageView

    }


}
