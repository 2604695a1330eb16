/*
 * Applies a fetched user-info result to the fragment's views. It stops the refresh spinner,
 * animates the data and call-time gauges, and fills the money, score and package-name texts from
 * result.ydBody.
 */
package app.person.request

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fendelix.common.bean.UserInfoBean
import com.fendelix.person.PersonMainUiF
import com.fendelix.person.R
import com.fendelix.person.view.RemainView
import com.fenmerix.network.model.BaseBean

/**
 * 更新用户信息
 */
suspend fun PersonMainUiF.UpdateUserInfo(result:BaseBean<UserInfoBean>){
    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
        if (isRefreshing){
            isRefreshing = false
        }
    }
    val info = result.ydBody
    // The data values are converted with toInt, while callTime and totalCallTime on the next line
    // are passed unchanged.
    requireView().findViewById<RemainView>(R.id.flow_view).animateStorage(info.flow.toInt(),info.totalData.toInt())
    requireView().findViewById<RemainView>(R.id.call_view).animateMinutes(info.callTime,info.totalCallTime)
    requireView().findViewById<TextView>(R.id.money).text = String.format(info.money.toString())
    requireView().findViewById<TextView>(R.id.score).text = info.score.toString()
    requireView().findViewById<TextView>(R.id.package_name).text = info.packName
}
