/*
 * Binds a notice that carries an image. The title row is hidden when the title is null or empty,
 * and the image is always loaded from noticeImg through ImageLoader with options built from 2.
 */
package com.fendelix.common.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.adapter.BaseViewHolder
import com.fendelix.common.R
import com.fendelix.common.bean.NoticeB

class NoticeImgH(viewGroup: ViewGroup) : BaseViewHolder<Any?>(viewGroup,R.layout.item_notice_img){
    override fun setData(data: Any?) {
        var d :NoticeB = data as NoticeB
        val text = getView(R.id.item_notice_text) as TextView
        // GONE rather than INVISIBLE, so an untitled notice leaves no blank gap; the else branch
        // sets VISIBLE explicitly so that a view hidden for an earlier item shows again.
        if(d.noticeTitle.isNullOrEmpty()){
            text.visibility = View.GONE
        }else{
            text.visibility = View.VISIBLE
            text.text = d.noticeTitle
        }
        // bindImg
        ImageLoader.loadUrlWithOptions(context,d.noticeImg,getView(R.id.item_notice_img) as ImageView,
            ImageLoader.buildOptions(2))
    }
}
