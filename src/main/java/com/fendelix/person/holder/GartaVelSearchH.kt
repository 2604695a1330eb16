package com.fendelix.person.holder

import android.view.ViewGroup
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelHotChildB
import app.adapter.BaseViewHolder

/**
 * Search result row that reuses GartaVelHotChildB but shows only its title.
 */
class GartaVelSearchH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_long_haul_search) {
    override fun setData(data: Any?) {
        val gartaVelHotChildB = data as GartaVelHotChildB
        setChildText(R.id.item_title, gartaVelHotChildB.title)
    }
}
