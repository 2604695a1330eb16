package app.convenience.list

import android.view.View
import android.widget.AdapterView
import app.select.ItemSelectedListener
import com.fendelix.common.bean.TypeB
import com.fendelix.common.convenient.ConvenienceServicesChildUIF
import com.fendelix.common.convenient.ConvenienceServicesListUIF

/**
 * Re-queries [ConvenienceServicesChildUIF]'s orders by its order type when
 * the selected order type changes: the child's order type is [TypeB]'s .value
 * of [items] at the selected row, the child is reset to page 1, a loading
 * dialog shows, then it re-loads.
 */
class ChildSelectorInit(
    private val owner: ConvenienceServicesListUIF,
    private val items: List<Any>,
) {

    operator fun invoke(config: ItemSelectedListener) {
        // items must line up with the selector rows and hold TypeB, or the cast throws. If no
        // child fragment is found, every step is skipped.
        config.setCallback { parent: AdapterView<*>?, view: View?, pos: Int, id: Long ->
            val childUIF: ConvenienceServicesChildUIF? =
                owner.findChildFragment(ConvenienceServicesChildUIF::class.java)

            // 更改order type
            childUIF?.orderType = (items[pos] as TypeB).value

            // 改变之后，都要设置page -> 1
            childUIF?.page = 1

            //加载弹窗
            childUIF?.loading(true)

            // 重新请求接口
            childUIF?.loadOrders()
        }
    }
}
