/*
 * View holder that inflates the banner image layout for AppRecommendB rows; its setData leaves the
 * view unchanged.
 */
package com.fendelix.mainuser.holder

import android.view.ViewGroup
import app.adapter.BaseViewHolder
import com.fendelix.mainuser.R
import com.fendelix.mainuser.bean.AppRecommendB

class AppRecommendBannerH(viewGroup: ViewGroup) :
    BaseViewHolder<AppRecommendB>(viewGroup, R.layout.item_banner_img) {

    override fun setData(data: AppRecommendB) {

    }

}
