/*
 * Checks that BaseAdapter.appendData adds a page of rows after the existing ones and reports it as
 * one insertion range rather than as a change.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.lib.bean.TypeSelectB
import com.fendelix.lib.holder.TypeSelectH
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {

    /** A next page of rows is added after the shown ones and reported as inserted there. */
    @Test
    fun appendedRowsAreInserted() {
        val rows = arrayListOf(TypeSelectB("a"), TypeSelectB("b"))
        val adapter = BaseAdapter<TypeSelectB, TypeSelectH>(rows, TypeSelectH::class.java)
        val events = ArrayList<String>()
        // Only insert and change events are recorded, so a notifyDataSetChanged would leave events
        // empty and fail the check.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events.add("inserted $positionStart+$itemCount")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                events.add("changed $positionStart+$itemCount")
            }
        })

        // rows.size passes 2 as the insert start, so three new rows give the event "inserted 2+3"
        // and five items in all.
        adapter.appendData(listOf(TypeSelectB("c"), TypeSelectB("d"), TypeSelectB("e")), rows.size)

        assertEquals(listOf("inserted 2+3"), events)
        assertEquals(5, adapter.itemCount)
        assertEquals("c", adapter.data[2].text)
    }
}
