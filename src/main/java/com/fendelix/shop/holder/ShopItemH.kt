package com.fendelix.shop.holder

import android.view.ViewGroup
import android.widget.ImageView

import com.fendelix.lib.image.ImageLoader
import com.fendelix.shop.R
import com.fendelix.shop.bean.ShopItemB
import com.fenmerix.rvadapter.SuperViewHolder

class ShopItemH (viewGroup: ViewGroup) : SuperViewHolder<ShopItemB>(viewGroup, R.layout.item_shop) {
    override fun setData(bean: ShopItemB) {
        a(R.id.item_title, bean.productTitle)
        // Gold and sales are passed as strings. item_shop_car shows productSales.
        a(R.id.item_score, bean.productGold.toString())
        a(R.id.item_shop_car, bean.productSales.toString())
        ImageLoader.load(mContext,bean.productImg,getView<ImageView>(R.id.item_img), ImageLoader.requestOptions(2))
    }
}
