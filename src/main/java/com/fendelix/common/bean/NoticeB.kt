package com.fendelix.common.bean

import app.adapter.MultiItem

class NoticeB : MultiItem {
    /**
     * noticeType is also the view type, so each notice kind gets its own layout.
     */
    override fun getItemViewType(): Int = noticeType
    var noticeType: Int = 0// 0:文字   1:图片+文字 2:视频
    var noticeImg: String? = null//: 图片地址
    var noticeTitle: String? = "" //: 标题
    var noticeUrl: String? = null //: 网址 H5地址
    var noticeContent: String? = "" //: 通知内容
}
