/*
 * Stops the refresh indicator, then shows the message through the host activity.
 */
package app.person.request

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppUtils
import com.fendelix.person.PersonMainUiF
import com.fendelix.person.R
import me.yokeyword.fragmentation.SupportActivity

/**
 * 停止刷新，并把消息交给当前 Activity 显示
 */
suspend fun PersonMainUiF.StopRefreshWithToast(message: String){
    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
        if (isRefreshing){
            isRefreshing = false
        }
    }
    // requireActivity must return a SupportActivity, or this cast throws before the toast is
    // shown.
    AppUtils.showToast(requireActivity() as SupportActivity, message)
}
