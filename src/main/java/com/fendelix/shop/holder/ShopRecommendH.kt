/*
 * Binds a recommended-product row with its title and image. When it is placed in a staggered grid,
 * it also spans the full width.
 */
package com.fendelix.shop.holder

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.image.ImageLoader
import com.fendelix.shop.R
import com.fendelix.shop.bean.ShopItemB
import app.adapter.BaseViewHolder as SuperViewHolder

class ShopRecommendH (viewGroup: ViewGroup) : SuperViewHolder<ShopItemB>(viewGroup, R.layout.item_shop_recommend) {
    override fun setData(bean: ShopItemB) {
        setChildText(R.id.item_title, bean.productTitle)
        ImageLoader.loadUrlWithOptions(context,bean.productImg,getView<ImageView>(R.id.item_img), ImageLoader.buildOptions(2))
        // The cell is made full-span only under a staggered grid. Other layout managers keep their
        // normal item layout.
        val lp = itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }
}
