/*
 * Sets up the service-type filter on a user record page. The callback it installs updates the
 * child OpenCardRecordUIF's service type, restarts paging and rebuilds the status spinner. The
 * status choices come from the page, except at position 4, which gets its own four-entry list.
 * Picking a status then sets the child's status, restarts paging and reloads the records.
 */
package app.opencard.pay

import android.widget.ArrayAdapter
import android.widget.Spinner
import app.select.ItemSelectedListener
import app.util.AppUtils
import com.fendelix.common.bean.TypeB
import com.fendelix.open.card.R
import com.fendelix.open.card.record.OpenCardRecordUIF
import com.fendelix.open.card.record.OpenCardRecordUserUIF

/**
 * 个人页面过滤的proxy
 */
class UserFilterConfigurer(val page: OpenCardRecordUserUIF) : (ItemSelectedListener) -> Unit {

    override fun invoke(receiver: ItemSelectedListener) {
        receiver.setCallback { parent, view, position, id ->
            val uif = page.findChildFragment(OpenCardRecordUIF::class.java)
            // Position 0 means no filter and sends an empty service type; others send the position as
            // text, e.g. 2 as "2".
            uif?.serviceType = if (position == 0) {
                ""
            } else {
                "$position"
            }
            // Paging restarts because the filter changed, but this callback does not load
            // anything. Every uif step is skipped when no child OpenCardRecordUIF is found.
            uif?.page = 1
            val types: ArrayList<TypeB>
            if (position != 4) {
                types = page.buildStatusTypes()
            } else {
                // 第 4 项时状态筛选改为开卡的处理状态
                types = ArrayList<TypeB>()
                val all = TypeB()
                all.value = page.getString(R.string.status_all)
                // An empty id means no status filter; the other entries send "0", "1" and "2".
                all.id = ""
                types.add(all)

                val processing = TypeB()
                processing.value = page.getString(R.string.open_card_processing)
                processing.id = "0"
                types.add(processing)

                val pass = TypeB()
                pass.value = page.getString(R.string.open_card_pass)
                pass.id = "1"
                types.add(pass)

                val fail = TypeB()
                fail.value = page.getString(R.string.open_card_fail)
                fail.id = "2"
                types.add(fail)
            }
            // The spinner gets a new adapter and then a new listener, which captures this types
            // list and uif.
            val spinner = page.requireView().findViewById<Spinner>(R.id.filter_status)
            spinner.adapter = ArrayAdapter(page._mActivity, android.R.layout.simple_list_item_1, types)
            page.requireView().findViewById<Spinner>(R.id.filter_status).onItemSelectedListener =
                AppUtils.toItemSelectedListener {
                    setCallback { parent, view, index, id ->
                        uif?.status = types[index].id
                        uif?.page = 1
                        // Loading is shown before loadRecords starts the new query.
                        uif?.loading(true)
                        uif?.loadRecords()
                    }
                }

        }
    }
}
