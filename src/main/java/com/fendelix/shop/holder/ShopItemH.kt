/*
 * Binds a product grid cell with its title and image. It also shows the gold amount and the sales
 * count, both turned to text.
 */
package com.fendelix.shop.holder

import android.view.ViewGroup
import android.widget.ImageView

import app.image.ImageLoader
import com.fendelix.shop.R
import com.fendelix.shop.bean.ShopItemB
import app.adapter.BaseViewHolder as SuperViewHolder

class ShopItemH (viewGroup: ViewGroup) : SuperViewHolder<ShopItemB>(viewGroup, R.layout.item_shop) {
    override fun setData(bean: ShopItemB) {
        setChildText(R.id.item_title, bean.productTitle)
        // productGold and productSales are converted with toString() before they are set as text.
        setChildText(R.id.item_score, bean.productGold.toString())
        setChildText(R.id.item_shop_car, bean.productSales.toString())
        ImageLoader.loadUrlWithOptions(context,bean.productImg,getView<ImageView>(R.id.item_img), ImageLoader.buildOptions(2))
    }
}
