/*
 * Binds a GartaVelHotChildB to a hot-list row, with its title as text and an image loaded from the
 * bean's img through the shared ImageLoader.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import android.widget.ImageView
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelHotChildB
import app.image.ImageLoader
import app.adapter.BaseViewHolder

class GartaVelHotH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_long_hual_hot_child) {
    /**
     * 设置数据
     *
     * @param data 数据
     */
    override fun setData(data: Any?) {
        val gartaVelHotChildB = data as GartaVelHotChildB
        setChildText(R.id.item_title, gartaVelHotChildB.title)
        // The load options come from buildOptions(2), and the ImageView found by id is the target
        // the loader draws into.
        ImageLoader.instance
            .loadUrlWithOptions(
                context,
                gartaVelHotChildB.img,
                getView(R.id.item_img) as ImageView,
                ImageLoader.instance.buildOptions(2)
            )
    }
}
