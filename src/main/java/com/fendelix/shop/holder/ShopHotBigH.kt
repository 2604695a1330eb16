package com.fendelix.shop.holder

import android.view.ViewGroup
import android.widget.ImageView

import com.fendelix.lib.image.ImageLoader
import com.fendelix.shop.R
import com.fendelix.shop.bean.ShopItemB
import com.fenmerix.rvadapter.SuperViewHolder

class ShopHotBigH (viewGroup: ViewGroup) : SuperViewHolder<ShopItemB>(viewGroup, R.layout.item_shop_hot_big) {
    /**
     * Shows only the title and image. The big layout is what sets it apart from ShopHotSmallH.
     */
    override fun setData(bean: ShopItemB) {
        a(R.id.item_title, bean.productTitle)
        ImageLoader.load(mContext,bean.productImg,getView<ImageView>(R.id.item_img), ImageLoader.requestOptions(2))
    }
}
