/*
 * Configures the request that loads the rechargeable items, using the fragment's recharge URL and
 * "getRechargeDate". On success it clears the loading state, replaces mList, enables price input
 * and binds a fresh adapter to the recycler view, with the fragment as item click listener. Code
 * 101 shows the no-data state and errors show the error state.
 */
package app.recharge.ui

import app.adapter.BaseAdapter
import app.api2.AppApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import com.fendelix.common.R
import com.fendelix.common.bean.RechargeUserB
import com.fendelix.common.holder.RechargeUserH
import com.fendelix.common.recharge.RechargeUserUiF
import com.fendelix.lib.rv.NoScrollRV

internal class RechargeListLambda(
    private val ui: RechargeUserUiF,
) : (RequestBuilder<ListBean<RechargeUserB>>) -> Unit {

    override fun invoke(arg: RequestBuilder<ListBean<RechargeUserB>>) {
        arg.request = {
            RetrofitHolder.retrofit.create(AppApi::class.java).fetchRechargeUser(ui.getRechargeUrl(), "getRechargeDate")
        }
        arg.success = {
            ui.loadRemoveAll()
            ui.mList = it.ydBody.list.orEmpty().toMutableList()
            ui.enablePriceInput()
            ui.mAdapter = BaseAdapter(ui.mList, RechargeUserH::class.java)
            ui.requireView().findViewById<NoScrollRV>(R.id.recycler_view).run {
                adapter = ui.mAdapter
                ui.mAdapter.itemClickListener = ui
            }
        }
        arg.onCode101 = {
            ui.loadNoData(0, it)
        }
        arg.onError = {
            ui.loadError(it.message)
        }
    }
}
