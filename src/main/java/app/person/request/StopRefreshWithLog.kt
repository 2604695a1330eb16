/*
 * Stops the swipe_refresh spinner if it is running, then shows the given message with the
 * single-argument showToast.
 */
package app.person.request

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppUtils
import com.fendelix.person.PersonMainUiF
import com.fendelix.person.R

/**
 * 停止刷新并显示消息
 */
suspend fun PersonMainUiF.StopRefreshWithLog(message:String){
    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
        if (isRefreshing){
            isRefreshing = false
        }
    }
    AppUtils.showToast(message)
}
