/*
 * Home screen payload holding nullable banner and notice lists.
 */
package com.fendelix.mainuser.bean

import com.fendelix.common.bean.NoticeB
import com.fendelix.lib.banner.bean.BannerB

class HomeChildB {
    var adList: List<BannerB>? = null
    var noticeList: List<NoticeB>? = null
}
