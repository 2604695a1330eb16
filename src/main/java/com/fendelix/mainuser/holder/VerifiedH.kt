/*
 * View holder that fills an item_verified row from a VerifiedB. It puts title and value into the
 * two text views and shows img as an image.
 */
package com.fendelix.mainuser.holder

import android.view.ViewGroup
import android.widget.ImageView
import app.adapter.BaseViewHolder
import com.fendelix.mainuser.R
import com.fendelix.mainuser.bean.VerifiedB

class VerifiedH(viewGroup: ViewGroup) :
    BaseViewHolder<VerifiedB>(viewGroup, R.layout.item_verified) {

    override fun setData(data: VerifiedB) {
        setChildText(R.id.item_title, data.title)
        setChildText(R.id.item_content, data.value)
        // img is passed to setImageResource, so it must be a drawable resource id.
        getView<ImageView>(R.id.item_img).setImageResource(data.img)
    }
}
