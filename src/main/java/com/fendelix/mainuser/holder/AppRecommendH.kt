/*
 * Binds an AppRecommendB into the item_app_recommend row, filling icon, name, a formatted count
 * and size line and the introduction, then hooks the status label to a StatusClickListener built
 * from this holder and the item.
 */
package com.fendelix.mainuser.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.adapter.BaseViewHolder
import app.home.action.StatusClickListener
import app.image.ImageLoader

import com.fendelix.mainuser.R
import com.fendelix.mainuser.bean.AppRecommendB

class AppRecommendH(viewGroup: ViewGroup) :
        BaseViewHolder<Any?>(viewGroup, R.layout.item_app_recommend) {
    lateinit var statusView: TextView
    /**
     * data must be an AppRecommendB; any other value, null included, makes the cast throw.
     */
    override fun setData(data: Any?) {
        val b = data as AppRecommendB
        ImageLoader.loadUrl(context, b.apkIco, getView<ImageView>(R.id.item_icon))
        setChildText(R.id.item_title, b.apkName)
        setChildText(R.id.item_num, String.format(context.getString(R.string.down_content), b.apkCount, b.apkSize))
        setChildText(R.id.item_content, b.apkIntroduction)
        // Reassigned on every bind, so reading statusView before the first setData throws.
        statusView = getView<TextView>(R.id.item_status)
        statusView.setOnClickListener(StatusClickListener(this, b))
    }
}
