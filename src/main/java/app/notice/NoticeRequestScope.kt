package app.notice

import com.fendelix.common.notice.NoticeUiF

/** What the notice request's handlers reach: the notice screen. */
interface NoticeRequestScope {
    val ui: NoticeUiF
}
