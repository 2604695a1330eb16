/*
 * Click listener that expands or collapses a roaming item's extra layout, using the holder's bound
 * flag as the toggle state and updating the status text to match.
 */
package person.roaming.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fendelix.person.R
import com.fendelix.person.holder.RoamingH

/**
 * 漫游Tab页toggle按钮的点击事件监听
 */
internal class RoamingToggleListener(
        private val roaming: RoamingH,
        private val statusView: TextView
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (roaming.bound) {
            statusView.text = roaming.context.getString(R.string.person_collapse)
            roaming.getView<LinearLayout>(R.id.item_other_layout).visibility = View.VISIBLE
        } else {
            statusView.text = roaming.context.getString(R.string.person_see_country_tab)
            roaming.getView<LinearLayout>(R.id.item_other_layout).visibility = View.GONE
        }
        // Flipped last, so bound describes what the next click will do.
        roaming.bound = !roaming.bound
    }
}
