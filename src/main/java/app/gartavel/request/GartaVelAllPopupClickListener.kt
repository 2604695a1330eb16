/*
 * Handles taps in the type popup by closing the popup and switching the pager to the tapped page.
 */
package app.gartavel.request

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.adapter.BaseAdapter
import app.adapter.BaseViewHolder
import com.fendelix.person.R
import com.fendelix.person.gartavel.GartaVelAllUIF

class GartaVelAllPopupClickListener(private val fragment: GartaVelAllUIF) : BaseAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseAdapter<Any, BaseViewHolder<*>>, view: View, position: Int) {

        fragment.typeAdapter?.dismiss()
        val viewPager = fragment.requireView().findViewById<ViewPager>(R.id.view_pager)
        // The row position is used directly as the page index, so popup rows must follow the
        // pager's page order. Passing false switches pages without animation.
        viewPager.setCurrentItem(position, false)
    }
}
