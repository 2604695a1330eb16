/*
 * Fills a RequestBuilder for the service-type list. It shows loading, posts the given params, and
 * copies the returned types into the screen's list before showing them. Code 101–104 messages
 * become toasts, and errors go to the error view.
 */
package app.convenience

import app.adapter.BaseAdapter
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import app.net.bean.ListBean
import app.util.AppUtils
import com.fendelix.common.bean.TypeB
import com.fendelix.common.convenient.ConvenienceServicesUIF
import com.fendelix.common.holder.ConvenienceServicesTypeH
import kotlinx.android.synthetic.main.uif_convenience_services.recycler_view

/**
 * Loads the service types into the screen's two-column grid.
 */
class ConvenienceTypesRequest(
    private val ui: ConvenienceServicesUIF,
    private val params: Map<String, String>,
) : (RequestBuilder<ListBean<TypeB>>) -> Unit {

    override fun invoke(builder: RequestBuilder<ListBean<TypeB>>) {
        // All four code handlers share this step. It clears the loading overlay before toasting
        // the server's message.
        val message: suspend (String) -> Unit = { ui.loadRemoveAll(); AppUtils.showToast(it) }
        builder.onStart = { ui.loading(true) }
        builder.request = { RetrofitHolder.retrofit.create(ConvenienceApi::class.java).fetchTypes(params) }
        // A null body list counts as empty and brings up the no-data view. A new adapter is built
        // on each success around ui.types itself, seen as List<Any?>, not a copy.
        builder.success = {
            ui.loadRemoveAll()
            ui.types.clear()
            ui.types.addAll(it.ydBody.list.orEmpty())
            if (ui.types.isEmpty()) ui.loadNoData(0, null)
            val rows: List<Any?> = ui.types
            ui.recycler_view.adapter = BaseAdapter<Any?, ConvenienceServicesTypeH>(rows, ConvenienceServicesTypeH::class.java)
        }
        builder.onCode101 = message
        builder.onCode102 = message
        builder.onCode103 = message
        builder.onCode104 = message
        builder.onError = { ui.loadError(it.message) }
    }
}
