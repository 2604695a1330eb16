/*
 * Binds a large hot-product tile. It sets the product title and loads the product image from its
 * URL into the tile's ImageView.
 */
package com.fendelix.shop.holder

import android.view.ViewGroup
import android.widget.ImageView

import app.image.ImageLoader
import com.fendelix.shop.R
import com.fendelix.shop.bean.ShopItemB
import app.adapter.BaseViewHolder as SuperViewHolder

class ShopHotBigH (viewGroup: ViewGroup) : SuperViewHolder<ShopItemB>(viewGroup, R.layout.item_shop_hot_big) {
    override fun setData(bean: ShopItemB) {
        setChildText(R.id.item_title, bean.productTitle)
        ImageLoader.loadUrlWithOptions(context,bean.productImg,getView<ImageView>(R.id.item_img), ImageLoader.buildOptions(2))
    }
}
