/*
 * Binds the shop page header. It configures and starts an image banner from the bean's ad list and
 * registers two address children for clicks. Under a staggered grid it also makes the header span
 * every column.
 */
package com.fendelix.shop.holder

import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.fendelix.lib.banner.BannerClickListener
import com.fendelix.lib.banner.BannerImageLoader
import com.fendelix.shop.R
import com.fendelix.shop.bean.ShopMainB
import com.youth.banner.Banner
import app.adapter.BaseViewHolder as SuperViewHolder

import me.yokeyword.fragmentation.SupportActivity

class ShopHeadH (viewGroup: ViewGroup) : SuperViewHolder<ShopMainB>(viewGroup, R.layout.item_shop_head) {
    override fun setData(bean: ShopMainB) {
        getView<Banner>(R.id.item_banner).apply {
            // Each banner slide stays up for 3000 ms before the next one.
            this.setDelayTime(3000)
            this.setIndicatorGravity(7)
            this.setImageLoader(BannerImageLoader())
            this.setImages(bean.adList)
            // The click listener gets the same adList that supplies the images, so a click on any
            // slide can be matched to its ad.
            this.setOnBannerListener(
                BannerClickListener(
                    context as SupportActivity
                    ,bean.adList)
            )
            this.start()
        }
        bindChildClick(R.id.item_my_address)
        bindChildClick(R.id.item_business_address)
        val lp = itemView.layoutParams
        // The header is made full-span only when the layout manager is a staggered grid. Under any
        // other layout manager the params are left as they are.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }
}
