/*
 * Fills one score-record row with its score, text and time.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import app.adapter.BaseViewHolder
import com.fendelix.person.R
import com.fendelix.person.bean.ScoreDetailB

class ScoreDetailH(viewGroup: ViewGroup) : BaseViewHolder<ScoreDetailB>(viewGroup, R.layout.item_person_score_detail) {
    override fun setData(bean: ScoreDetailB) {
        setChildText(R.id.item_num, bean.recordScore)
        setChildText(R.id.item_content, bean.recordText)
        setChildText(R.id.item_time, bean.recordTime)
    }

}
