/*
 * Requests the ui's current page of notices with act "noticeList". An AppApi proxy is created from
 * the shared Retrofit instance on each call.
 */
package app.notice

import app.api2.AppApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.common.bean.NoticeB
import com.fenmerix.network.model.BaseBean

class NoticeListFetch(private val outer: NoticeRequestScope) {

    suspend operator fun invoke(): BaseBean<ListBean<NoticeB>> {
        return RetrofitHolder
            .retrofit
            .create(AppApi::class.java)
            .fetchNotice("noticeList", outer.ui.pageIndex.toString())
    }

}
