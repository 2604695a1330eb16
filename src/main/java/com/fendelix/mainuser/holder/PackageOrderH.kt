/*
 * Binds a package list row by loading the bean's costImg into the row image with rounded corners
 * of 2; no other field of the bean is shown.
 */
package com.fendelix.mainuser.holder

import android.widget.ImageView
import android.view.ViewGroup
import app.image.ImageLoader
import com.fendelix.mainuser.R
import com.fendelix.mainuser.bean.CostTypeInfoBean
import app.adapter.BaseViewHolder as SuperViewHolder

class PackageOrderH(viewGroup: ViewGroup) : SuperViewHolder<CostTypeInfoBean>(viewGroup,R.layout.item_package_order) {

    override fun setData(bean: CostTypeInfoBean) {
        ImageLoader.loadUrlWithOptions(context,bean.costImg,getView<ImageView>(R.id.item_img),ImageLoader.cornerOptions(2))
    }
}
