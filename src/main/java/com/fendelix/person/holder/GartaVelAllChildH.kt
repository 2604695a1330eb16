/*
 * Binds a GartaVelAllListB entry to an all-list row with its title, English title and area code.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelAllListB
import app.adapter.BaseViewHolder

class GartaVelAllChildH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_long_haul_all_child) {
    /**
     * 设置数据
     *
     * @param data 数据
     */
    override fun setData(data: Any?) {
        val gartaVelAllListB = data as GartaVelAllListB
        // All three text views are filled straight from the bean, with no formatting or fallback
        // values.
        setChildText(R.id.item_title, gartaVelAllListB.title)
        setChildText(R.id.item_title_en, gartaVelAllListB.titleEnglish)
        setChildText(R.id.item_code, gartaVelAllListB.areaCode)
    }

}
