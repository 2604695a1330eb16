package app.convenience.list

import android.view.View
import android.widget.AdapterView
import app.select.ItemSelectedListener
import com.fendelix.common.convenient.ConvenienceServicesChildUIF
import com.fendelix.common.convenient.ConvenienceServicesListUIF

/**
 * Re-queries [ConvenienceServicesChildUIF]'s orders by status when
 * the selected status changes: the child's status is the selected row's
 * index as a string, the child is reset to page 1, a loading dialog shows,
 * then it re-loads.
 */
class ListConfigBlock(
    private val listFragment: ConvenienceServicesListUIF,
) {

    operator fun invoke(config: ItemSelectedListener) {
        // The status is the row index itself, so row 2 sends "2". The row order must match the
        // status codes. If no child fragment is found, nothing happens.
        config.setCallback { parent: AdapterView<*>?, view: View?, pos: Int, id: Long ->
            val childUIF: ConvenienceServicesChildUIF? =
                listFragment.findChildFragment(ConvenienceServicesChildUIF::class.java)

            // 更改status
            childUIF?.status = pos.toString()

            // 改变之后，都要设置page -> 1
            childUIF?.page = 1

            //加载弹窗
            childUIF?.loading(true)

            // 重新请求接口
            childUIF?.loadOrders()
        }
    }
}
