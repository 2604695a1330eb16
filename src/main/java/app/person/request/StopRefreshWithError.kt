/*
 * Ends the swipe_refresh animation if it is running, then shows the throwable's message as a
 * toast.
 */
package app.person.request

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppUtils
import com.fendelix.person.PersonMainUiF
import com.fendelix.person.R

/**
 * 停止刷新动画，并显示异常信息
 */
suspend fun PersonMainUiF.StopRefreshWithError(throwable: Throwable){
    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
        if (isRefreshing){
            isRefreshing = false
        }
    }
    // Throwable.message is nullable and is passed on as is.
    AppUtils.showToast(throwable.message)
}
