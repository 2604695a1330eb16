/*
 * Wires a request builder for the international roaming screen. The request lambda fetches entries
 * through RecordApi. Success clears the fragment, stores the list in view.mList with the first
 * entry expanded, and binds a one-holder adapter whose child clicks go to view. Codes 101, 102 and
 * 103 show a toast, an alert or the no-data view, and errors show the error view.
 */
package app.person.roaming

import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.net.bean.ListBean
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import app.person.request.api.RecordApi
import com.fendelix.person.R
import com.fendelix.person.bean.RoamingB
import com.fendelix.person.holder.RoamingH
import com.fendelix.person.roaming.RoamingUIF
import com.fenmerix.network.model.BaseBean
import app.util.AppUtils

/**
 * 国际漫游请求块
 */
internal class RoamingRequestBlock(val view: RoamingUIF) : (RequestBuilder<ListBean<RoamingB>>) -> Unit {

    /**
     * 配置请求回调
     */
    override fun invoke(builder: RequestBuilder<ListBean<RoamingB>>) {
        /**
         * 请求
         */
        builder.request = {
            getRoaming()
        }

        /**
         * 成功
         */
        builder.success = {
            view.loadRemoveAll()
            view.mList = it.ydBody.list.toMutableList()
            view.mList[0].isExpand = true
            view.mAdapter = BaseAdapter(view.mList, RoamingH::class.java)
            val rootView = view.requireView()
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.adapter = view.mAdapter
            view.mAdapter.itemChildClickListener = view
        }

        /**
         * toast
         */
        builder.onCode101 = {
            AppUtils.showToast(view._mActivity, it)
        }

        /**
         * message
         */
        builder.onCode102 = {
            AppUtils.showAlert(view._mActivity, it)
        }

        /**
         * 空数据
         */
        builder.onCode103 = {
            view.loadNoData(0, it)
        }

        /**
         * 错误
         */
        builder.onError = {
            view.loadError(it.message)
        }
    }

    /**
     * 获取国际漫游
     * @return BaseBean<ListBean<RoamingB>>
     */
    private suspend fun getRoaming(): BaseBean<ListBean<RoamingB>> {
        // Being suspending, this runs only inside the coroutine that invokes builder.request; the
        // fixed argument picks the query, and failures are not caught here.
        return RetrofitHolder.retrofit.create(RecordApi::class.java).getRoaming("internationalRoaming")
    }
}
