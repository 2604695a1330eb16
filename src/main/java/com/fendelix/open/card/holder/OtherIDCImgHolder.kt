/*
 * Shows one ID-document image with a remove button. A url starting with "http" is loaded over the
 * network, and anything else is loaded as a local file path. The remove button shows only when the
 * url is non-empty.
 */
package com.fendelix.open.card.holder

import android.view.View
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.image.ImageLoader
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.OtherIDCImgBean
import java.io.File

class OtherIDCImgHolder(parent: ViewGroup) :
    BaseViewHolder<Any>(parent, R.layout.item_open_card_other_idc_img) {
    override fun setData(data: Any) {
        val item = data as OtherIDCImgBean
        // The prefix check is case-sensitive, so "HTTP" is treated as a file path.
        if (item.url.startsWith("http")) {
            ImageLoader.loadUrlWithAltPlaceholder(context, item.url, getView(R.id.item_img_recycler_image))
        } else {
            ImageLoader.loadFileWithAltPlaceholder(context, File(item.url), getView(R.id.item_img_recycler_image))
        }
        if (item.url.isEmpty()) {
            getView<View>(R.id.item_img_remove).visibility = View.GONE
        } else {
            getView<View>(R.id.item_img_remove).visibility = View.VISIBLE
        }
        // The click is bound even while the remove button is hidden.
        bindChildClick(R.id.item_img_remove)
    }
}
