/*
 * Fills one order-record row from a ShopConvertRecordB. The express, status, title, spec, date and
 * price strings go directly to text views, the quantity gets a prefix, and the product image is
 * loaded from its URL into the row's ImageView. Each bind also sets the row's bottom margin.
 */
package com.fendelix.shop.holder

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader
import com.fendelix.shop.R
import com.fendelix.shop.bean.ShopConvertRecordB
import app.adapter.BaseViewHolder as SuperViewHolder
import app.util.AppUtils as DensityUtil

class ShopConvertRecordH (viewGroup: ViewGroup) : SuperViewHolder<ShopConvertRecordB>(
    viewGroup,
    R.layout.item_shop_convert_record
){
    override fun setData(bean: ShopConvertRecordB) {
        setChildText(R.id.item_logistics,bean.orderExpress)
        setChildText(R.id.item_status,bean.orderInfo)
        setChildText(R.id.item_title,bean.orderProductTitle)
        setChildText(R.id.item_style,bean.orderSpec)
        // The buy count is shown with a prefix, so a count of 3 appears as "X 3".
        setChildText(R.id.item_num,"X "+bean.orderBuyNum)
        setChildText(R.id.item_time,bean.orderBuyDate)
        setChildText(R.id.item_price,bean.orderBuygold)
        ImageLoader.loadUrlWithOptions(context,bean.orderProductImg,getView<ImageView>(R.id.item_img), ImageLoader.buildOptions(2))
        (itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin = DensityUtil.dp2px(12f)
    }
}
