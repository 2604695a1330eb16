/*
 * Clears the refreshing state of the fragment's swipe_refresh layout, then toasts the message;
 * requireView throws if the fragment has no view.
 */
package app.person.request

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppUtils
import com.fendelix.person.PersonMainUiF
import com.fendelix.person.R

/**
 * 停止刷新并显示消息
 */
suspend fun PersonMainUiF.StopRefreshWithMessage(message: String){
    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
        if (isRefreshing){
            isRefreshing = false
        }
    }
    AppUtils.showToast(message)
}
