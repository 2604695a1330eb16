/*
 * Binds a text-only notice to a row by setting its title and content; setData casts the item to
 * NoticeB, so other types throw.
 */
package com.fendelix.common.holder

import android.view.ViewGroup
import app.adapter.BaseViewHolder
import com.fendelix.common.R
import com.fendelix.common.bean.NoticeB

class NoticeTextH(viewGroup: ViewGroup) : BaseViewHolder<Any?>(viewGroup, R.layout.item_notice_text) {
    override fun setData(data: Any?) {
        var d : NoticeB = data as NoticeB
        setChildText(R.id.item_notice_text, d.noticeTitle);
        setChildText(R.id.item_notice_content, d.noticeContent);
    }
}
