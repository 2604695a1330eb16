/*
 * Fills the fragment's business section from a response. It stores the packages, rebuilds one
 * CheckBox per package, then calls loadBusiness with the fragment's "id" argument when one is
 * present.
 */
package app.card.flow

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import app.net.bean.ListBean
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.PackageB
import com.fenmerix.network.model.BaseBean

class BusinessListContinuation(private val queue: BusinessUserHolder) {
    suspend operator fun invoke(result: BaseBean<ListBean<PackageB>>) {
        queue.fragment.loadRemoveAll()
        val list = result.ydBody.list
        // The fragment keeps its own list, but the beans are the same objects, so CheckBox changes
        // show up in packages.
        queue.fragment.packages = list.toMutableList()
        // Clearing first keeps a repeated load from stacking duplicate rows.
        queue.fragment.requireView().findViewById<LinearLayout>(R.id.business_layout)
            .removeAllViews()
        for (bean in list) {
            queue.fragment.requireView().findViewById<LinearLayout>(R.id.business_layout)
                .addView(
                    (LayoutInflater.from(queue.fragment._mActivity).inflate(
                        R.layout.item_open_card_business,
                        queue.fragment.requireView().findViewById<LinearLayout>(R.id.business_layout), false
                    ) as CheckBox)
                        .apply {
                            text = bean.name
                            // A bean counts as checked only when its value is the string "1". The
                            // listener writes "1" or "0" back into the bean.
                            isChecked = bean.checked == "1"
                            setOnCheckedChangeListener { _, checked -> bean.checked = if (checked) "1" else "0" }
                        })
        }

        // Skipped when arguments or "id" is null.
        queue.fragment.arguments?.getString("id")?.let { queue.fragment.loadBusiness(it) }

    }

}
