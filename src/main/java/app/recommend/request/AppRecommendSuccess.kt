/*
 * Applies a fetched recommendation page to the list screen. Page 1 rebuilds the items behind a
 * placeholder and creates or refreshes the adapter, while later pages append.
 */
package app.recommend.request

import app.adapter.MultiTypeAdapter
import app.net.bean.ListBean
import com.fendelix.mainuser.bean.AppRecommendB
import com.fendelix.mainuser.holder.AppRecommendBannerH
import com.fendelix.mainuser.holder.AppRecommendH
import com.fenmerix.network.model.BaseBean

internal fun GartaVelSearchChildRequest.appRecommendSuccess(holderData: BaseBean<ListBean<AppRecommendB>>) {
    // Page 1 means a first load or a refresh, so old items and loading views are dropped first.
    if (ui.page == 1) {
        ui.loadRemoveAll()
        ui.recyclerView.refreshComplete()
        ui.items.clear()

        // placeholder item at the top, shown by the banner holder
        val bean = AppRecommendB()
        bean.type = 0
        ui.items.add(0, bean)

        // The !! throws if the response body carries no list.
        ui.items.addAll(holderData.ydBody.list!!)
        // The adapter is built once with both holder types, then reused by swapping its data.
        if (ui.adapter == null) {
            ui.adapter = MultiTypeAdapter(
                ui.items,
                AppRecommendBannerH::class.java,
                AppRecommendH::class.java
            )

            ui.recyclerView.adapter = ui.adapter
        } else {
            ui.adapter?.apply {
                data = ui.items
                notifyDataSetChanged()
            }
        }

    } else {
        ui.recyclerView.loadMoreComplete()
        // Passes the current item count along with the new rows.
        ui.adapter?.appendData(holderData.ydBody.list!!, ui.items.size)
    }
}
