/*
 * Binds one ImgSelectBean to a list cell: its Uri is loaded into the item_img view, and its
 * checked flag picks the checked or unchecked icon for item_check.
 */
package com.fendelix.photo.holder

import android.view.ViewGroup
import android.widget.ImageView
import app.adapter.BaseViewHolder
import app.image.ImageLoader
import com.fendelix.photo.R
import com.fendelix.photo.bean.ImgSelectBean

class ImgSelectHolder(viewGroup: ViewGroup) : BaseViewHolder<ImgSelectBean>(viewGroup, R.layout.item_img_select) {
    override fun setData(data: ImgSelectBean) {
        data as ImgSelectBean
        ImageLoader.instance.loadFile(
            context, data.imgUri,
            getView<ImageView>(R.id.item_img),
            ImageLoader.instance.buildOptions(0)
        )
        // Both branches set an icon, so a cell bound again shows only the current item's check
        // state.
        if (data.checked) {
            getView<ImageView>(R.id.item_check).setImageResource(R.mipmap.ic_checked_photo)
        } else {
            getView<ImageView>(R.id.item_check).setImageResource(R.mipmap.ic_uncheck_photo)
        }
    }
}
